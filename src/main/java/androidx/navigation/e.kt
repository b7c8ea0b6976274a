/*
 * Bundles many unrelated two-value callbacks into one Function0: the integer kind picks a branch,
 * which casts the stored receiver and argument to what it needs and runs one action. Most branches
 * forward a click or selection to an optional listener, a view model or an adapter callback.
 * Others start a view animation or set a ScreenFlowStatus on a view model's screenFlowStatus.
 * Casts run only inside invoke, so a mismatched pairing surfaces then as a ClassCastException.
 * Branches other than 0 and 1 return Unit when they complete, and kinds above 28 run the box-click
 * branch.
 */
package androidx.navigation

import android.app.Dialog
import android.graphics.Color
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.d
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.compose.BalloonWindow
import es.zenritec.airquality.presentation.model.AirQualityMethodDisplayModel
import es.zenritec.coasts.presentation.feature.list.CoastListViewModel
import es.zenritec.coretemp.presentation.adapter.holder.BaseToolbar
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.ScreenViewDisplayModel
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel
import es.zenritec.coretemp.presentation.model.customview.DefaultButtonDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarActionModeDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.DefaultDialogSpannableDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SortTypeDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.filter.FilterRegionDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseToolbarFragment
import es.zenritec.coretemp.presentation.view.customview.BaseIncentiveHandler
import es.zenritec.coretemp.presentation.view.customview.DialogSequenceHandler
import es.zenritec.coretemp.presentation.view.customview.FullScreenIncentiveHandler
import es.zenritec.coretemp.presentation.view.feature.filter.FilterLayerEndAction
import es.zenritec.coretemp.presentation.view.feature.filter.FilterLayerHandler
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import es.zenritec.maps.presentation.feature.detail.MapDetailFragment
import es.zenritec.maps.presentation.feature.detail.MapDetailViewModel
import es.zenritec.maps.presentation.feature.detail.MapTypeViewModel
import es.zenritec.notifications.presentation.NotificationViewModel
import es.zenritec.notifications.presentation.NotificationsHistoryViewModel
import es.zenritec.notifications.presentation.model.PoiNotificationDisplayModel
import es.zenritec.seasports.presentation.model.FeaturedSportDisplayModel
import es.zenritec.warnings.presentation.viewmodel.BaseWarningViewModel
import es.zenritec.warnings.presentation.viewmodel.WarningViewModel
import es.zenritec.weather.presentation.adapter.DaysBoxHolderAdapter
import es.zenritec.weather.presentation.adapter.HoursBoxHolderAdapter
import es.zenritec.weather.presentation.model.DaysInfoDisplayModel
import es.zenritec.weather.presentation.model.HoursDayDisplayModel
import es.zenritec.weather.presentation.viewmodel.HourListViewModel
import es.zenritec.weatherapp.presentation.adapter.BoxDisplayModelAdapter
import es.zenritec.weatherapp.presentation.viewmodel.ConsentResultCallback
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel
import timber.log.Timber

/** Runs one of several actions on a receiver and an argument, selected by [kind]. */
class e(val kind: Int, val receiver: Any?, val argument: Any?) : Function0<Any?> {

    /**
     * In the nullable-function branches (2, 8, 9, 10, 17, 22, 23) a null receiver makes the branch
     * a no-op. Because the safe call skips evaluating its argument, the argument is not even cast
     * in that case.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> NavController.NavControllerNavigatorState.a(
                receiver as NavController.NavControllerNavigatorState,
                argument as NavBackStackEntry
            )
            1 -> d(receiver as DialogNavigator, argument as NavBackStackEntry)
            2 -> {
                val function = receiver as ((AirQualityMethodDisplayModel) -> Unit)?
                function?.invoke(argument as AirQualityMethodDisplayModel)
                Unit
            }
            3 -> {
                (receiver as CoastListViewModel).onListItemSelected(argument)
                Unit
            }
            4 -> {
                // Maps the arrow orientation's ordinal to a placement: 0 shows the window aligned
                // top, 1 bottom, 2 end, 3 start. Any other ordinal throws
                // NoWhenBranchMatchedException.
                val orientation = (receiver as ArrowOrientation).ordinal
                val window = argument as BalloonWindow
                when (orientation) {
                    0 -> window.showAlignTop()
                    1 -> window.showAlignBottom()
                    2 -> window.showAlignEnd()
                    3 -> window.showAlignStart()
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            // The callback runs before the flag is cleared, so while it executes the state still
            // reads true.
            5 -> {
                (receiver as () -> Any?).invoke()
                (argument as MutableState<Boolean>).value = false
                Unit
            }
            // The consentError flag is set on the splash view model before the consent callback
            // receives false, so the flag is already true while the callback runs.
            6 -> {
                Timber.tag("didomi")
                Timber.Forest.b("didomi onError")
                Firebase.crashlytics.a("didomi onError")
                (receiver as SplashViewModel).consentError = true
                (argument as ConsentResultCallback).invoke(false)
                Unit
            }
            7 -> {
                // The argument must itself be an e instance; it is handed with kind 4 to the new
                // click listener, which replaces the old one before the view is made visible.
                val actionView: View = (receiver as BaseToolbar).binding.actionView
                actionView.setOnClickListener(null)
                actionView.setOnClickListener(j_2(argument as e, 4))
                actionView.makeVisible()
                Unit
            }
            8 -> {
                val function = receiver as ((WeatherListPoiDisplayModel) -> Unit)?
                function?.invoke(argument as WeatherListPoiDisplayModel)
                Unit
            }
            9 -> {
                val function = receiver as ((SortTypeDisplayModel) -> Unit)?
                function?.invoke(argument as SortTypeDisplayModel)
                Unit
            }
            10 -> {
                val function = receiver as ((SortTypeDisplayModel.ClosestStationsToLocation) -> Unit)?
                function?.invoke(argument as SortTypeDisplayModel.ClosestStationsToLocation)
                Unit
            }
            11 -> {
                val layout = receiver as ConstraintLayout
                val view = argument as View
                // Hides the layout, then its loading animation if the lookup finds one. A failure
                // is sent to Crashlytics instead of thrown, so an exception from the first call
                // leaves the animation visible.
                try {
                    layout.setGone()
                    val loadingAnimation = view.findViewById<LottieAnimationView>(com.clima.weatherapp.R.id.loading_anim)
                    loadingAnimation?.setGone()
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
                Unit
            }
            // Does nothing when the fragment has no context (detached) or the toolbar model has no
            // sponsor or no sponsor color.
            12 -> {
                val fragment = receiver as BaseToolbarFragment
                val context = fragment.context
                if (context != null) {
                    val sponsor: SponsorDisplayModel? = (argument as ToolbarDisplayModel).sponsor
                    val color = sponsor?.color
                    if (color != null) {
                        // The style is only applied when the sponsor color parses and equals S_500
                        val matches = try {
                            Color.parseColor(color) == ContextCompat.getColor(context, com.clima.weatherapp.R.color.S_500)
                        } catch (e: Exception) {
                            false
                        }
                        if (matches) {
                            fragment.applySponsorStyle()
                        }
                    }
                }
                Unit
            }
            // The button's optional action runs before the handler closes, so it executes while
            // the incentive is still open.
            13 -> {
                (receiver as DefaultButtonDisplayModel).onClick?.invoke()
                (argument as BaseIncentiveHandler).close()
                Unit
            }
            // The optional action runs first, then the handler's dialog is dismissed; a null
            // dialog is skipped.
            14 -> {
                (receiver as DefaultDialogSpannableDisplayModel).action?.invoke()
                val dialog: Dialog? = (argument as DialogSequenceHandler).dialog
                dialog?.dismiss()
                Unit
            }
            // Slides the layout back to translationY 0 over 300 ms with a fast-out-slow-in curve,
            // and runs the end action built from the handler only after the animation finishes.
            15 -> {
                (receiver as ConstraintLayout).animate().translationY(0.0f).setDuration(300L)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .withEndAction(com.longtailvideo.jwplayer.player.d.e(argument as FullScreenIncentiveHandler, 8))
                    .start()
                Unit
            }
            // Same slide as kind 15, but its end action is a FilterLayerEndAction wrapping the
            // filter layer handler.
            16 -> {
                (receiver as ConstraintLayout).animate().translationY(0.0f).setDuration(300L)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .withEndAction(FilterLayerEndAction(argument as FilterLayerHandler))
                    .start()
                Unit
            }
            17 -> {
                val function = receiver as ((FilterRegionDisplayModel) -> Unit)?
                function?.invoke(argument as FilterRegionDisplayModel)
                Unit
            }
            18 -> {
                val fragment = receiver as MapDetailFragment
                val model: BaseViewModel = fragment.getViewModel() as MapDetailViewModel
                val legendKey = argument as String?
                if (legendKey != null) {
                    val legend = ScreenFlowStatus.CommonFlow.NavigateToLegend(legendKey, 6, false, false)
                    model.screenFlowStatus.setValue(legend)
                }
                val screenView: ScreenViewDisplayModel? = fragment.screenView
                val screenName = screenView?.screenName
                fragment.trackEvent(
                    EventTrackDisplayModel(
                        "click", "access", "access_legend", screenName, null, null, null,
                        null, "forecast", null, "coasts", null, null, "access_legend_coasts"
                    )
                )
                Unit
            }
            19 -> {
                (receiver as MapTypeViewModel).onItemSelected(argument)
                Unit
            }
            // Clears the error info first, then requests the notification channel screen on the
            // same screenFlowStatus. A list of exactly one NotificationsConfigTypes passes that
            // item's channelId; an empty list, or one with two or more items, passes an empty id.
            20 -> {
                val model: BaseViewModel = receiver as NotificationViewModel
                model.screenFlowStatus.setValue(ScreenFlowStatus.CommonFlow.CleanUpErrorInfo)
                val list = argument as List<*>
                val size = list.size
                val data = model.screenFlowStatus
                if (size == 1) {
                    data.setValue(ScreenFlowStatus.CommonFlow.NavigateToNotificationChannel((list.first() as NotificationsConfigTypes).channelId))
                } else {
                    data.setValue(ScreenFlowStatus.CommonFlow.NavigateToNotificationChannel(""))
                }
                Unit
            }
            21 -> {
                // Navigates back only when no action-mode model is present; with one present the
                // branch does nothing.
                if ((receiver as ToolbarActionModeDisplayModel?) == null) {
                    (argument as NotificationsHistoryViewModel).screenFlowStatus.setValue(ScreenFlowStatus.CommonFlow.NavBack)
                }
                Unit
            }
            22 -> {
                val function = receiver as ((PoiNotificationDisplayModel) -> Unit)?
                function?.invoke(argument as PoiNotificationDisplayModel)
                Unit
            }
            23 -> {
                val function = receiver as ((FeaturedSportDisplayModel) -> Unit)?
                function?.invoke(argument as FeaturedSportDisplayModel)
                Unit
            }
            24 -> {
                // Refreshes the warning view model's loading before running the argument callback,
                // in that order.
                BaseViewModel.refreshLoading(receiver as BaseWarningViewModel, 0L, 3)
                (argument as () -> Any?).invoke()
                Unit
            }
            25 -> {
                (receiver as WarningViewModel).onItemSelected(argument)
                Unit
            }
            26 -> {
                // With no onDayClick listener the argument is never cast; otherwise the day's date
                // is passed in its toString form.
                val listener: androidx.lifecycle.i? = (receiver as DaysBoxHolderAdapter).onDayClick
                if (listener != null) {
                    val date = (argument as DaysInfoDisplayModel.Day).dayInfo.date.toString()
                    listener.invoke(date)
                }
                Unit
            }
            27 -> {
                val listener: androidx.lifecycle.i? = (receiver as HoursBoxHolderAdapter).onHourClick
                if (listener != null) {
                    // The argument must be the Hour subtype of HoursDayDisplayModel or the cast
                    // throws; the hour's dateTime goes to the listener as a string.
                    val date = ((argument as HoursDayDisplayModel) as HoursDayDisplayModel.Hour).hourInfo.dateTime.toString()
                    listener.invoke(date)
                }
                Unit
            }
            28 -> {
                // Tracks the 48-hours chart click only when a tracker is given, but the meteogram
                // navigation below always runs.
                val function = receiver as ((EventTrackDisplayModel) -> Unit)?
                function?.invoke(
                    EventTrackDisplayModel(
                        "click", "select", "access_detail_info",
                        "home_48hours", null, null, null, null, "forecast", "48Hours", "48Hours", "forecast",
                        "chart", "access_detail_info_48Hours", "home_chart"
                    )
                )
                val model = argument as HourListViewModel
                // Latitude and longitude go in as strings, or null when absent, and a missing
                // location name becomes an empty string.
                val meteogram = ScreenFlowStatus.WeatherFlow.NavigateToMeteogram(
                    model.locationId,
                    model.latitude?.toString(),
                    model.longitude?.toString(),
                    model.locationName ?: "",
                    model.locationType
                )
                model.screenFlowStatus.setValue(meteogram)
                Unit
            }
            else -> {
                // Kinds outside 0..28 land here: the argument must be a Today box, and only its
                // content reaches onBoxClick, which may be null.
                val onBoxClick = (receiver as BoxDisplayModelAdapter).onBoxClick
                onBoxClick?.invoke((argument as BoxDisplayModel.Today).content)
                Unit
            }
        }
    }
}
