/*
 * Bundles many small deferred actions into one zero-argument function object. The integer b picks
 * a branch, and c, d and e are cast to whatever that branch expects, so each code must be paired
 * with values of the right types or the cast throws ClassCastException. Several branches handle UI
 * clicks: they build an analytics event, pass it to an optional tracker, then pass the clicked
 * model to an optional handler. Codes 12 to 16 store a loaded WrapDisplayModel on a home on-demand
 * section and refresh that section's adapter row. Other codes adjust views, animate a dialog, or
 * wrap a decoded value. No state is kept between calls beyond the captured values.
 */
package androidx.lifecycle.compose

import android.view.View
import android.widget.Space
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.room.BaseRoomConnectionManager
import app.cash.zipline.internal.bridge.EncodedResultOrCallback
import app.cash.zipline.internal.bridge.OutboundCallHandler
import app.cash.zipline.internal.bridge.ResultOrCallback
import app.cash.zipline.internal.bridge.ResultOrCallbackSerializer
import com.airbnb.lottie.LottieAnimationView
import com.clima.weatherapp.R
import com.google.android.gms.maps.GoogleMap
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MapClickListenerNode
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.databinding.FullDualOptionDialogLayoutBinding
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.helpers.WrapHelper
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.DefaultDialogDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.BaseActivity
import es.zenritec.coretemp.presentation.view.customview.FullScreenIncentiveHandler
import es.zenritec.coretemp.presentation.view.feature.tutorial.TutorialFragment
import es.zenritec.coretemp.presentation.viewmodel.BaseViewModel
import es.zenritec.coretemp.presentation.viewmodel.feature.tutorial.TutorialViewModel
import es.zenritec.weather.presentation.adapter.holder.HoursBoxHolder
import es.zenritec.weather.presentation.model.HourComponentDisplayModel
import es.zenritec.weatherapp.presentation.adapter.BoxDisplayModelAdapter
import es.zenritec.weatherapp.presentation.model.HomeOnDemandData
import es.zenritec.weatherapp.presentation.viewmodel.SplashCallback
import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel
import kotlinx.coroutines.flow.update
import lambda.RunnableDispatcher
import timber.log.Timber

/**
 * Runs one of several captured actions, chosen by [b], on the captured values [c], [d] and [e].
 */
class a_2(
    @JvmField val c: Any?,
    @JvmField val b: Int,
    @JvmField val d: Any?,
    @JvmField val e: Any?
) : () -> Any? {
    /**
     * Each call reads the captured fields again, so the same instance can run its branch any
     * number of times. Casts to function types check only the function arity at run time, so a
     * lambda with mismatched parameter types fails only when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Codes 0 through 17 have their own branches. Any other value, negative ones included,
        // falls to the video-click branch at the end.
        return when (b) {
            // Codes 0 to 3 return whatever their delegated call or constructor produces. Every
            // later branch returns Unit.
            0 -> a(c as LifecycleOwner, d as Lifecycle.State, e as () -> Unit)
            1 -> BaseRoomConnectionManager.DriverWrapper.a(
                c as BaseRoomConnectionManager,
                d as BaseRoomConnectionManager.DriverWrapper,
                e as String
            )
            2 -> {
                // The codec is reached through the handler's nested fields. It supplies both the
                // callback collection and the first argument of the decode call below.
                val codec = (c as OutboundCallHandler).c.l
                val serializer = d as ResultOrCallbackSerializer<*>
                val resultOrCallbackJson = e as String
                val callbacks = codec.c
                // The collection is emptied before decoding, so nothing left from an earlier call
                // is carried into the result that stores this same collection.
                callbacks.clear()
                val callback = app.cash.zipline.internal.a(codec.a.k, serializer, resultOrCallbackJson) as ResultOrCallback<*>
                // The original JSON text is kept next to the decoded value.
                EncodedResultOrCallback(callback, resultOrCallbackJson, callbacks)
            }
            3 -> {
                val applier = c as MapApplier
                val googleMap: GoogleMap = applier.map
                // The listener d and the extra value e are passed to the node as they are. Only d
                // is cast, and only to a two-argument function type.
                MapClickListenerNode(googleMap, d as Function2<GoogleMap, Any?, Unit>, e)
            }
            // The order is: the callback with true, then the optional billing reset, then
            // dataLoaded. A null billing provider skips only the reset.
            4 -> {
                Timber.k("didomi")
                Timber.b("readyEvent")
                (c as SplashCallback).invoke(true)
                (d as BillingProvider?)?.clearSubscriptionStatus()
                (e as SplashViewModel).dataLoaded = true
                Unit
            }
            5 -> {
                // Here c is the tracker, d the model and e the handler, unlike codes 6 to 8 where
                // the model is in c. The event is tracked before the handler runs, and a null
                // callback is skipped. For example, boxId "b1" gives actionPage
                // "access_section_b1".
                val levelCta = d as BoxDisplayModel.LevelCta
                (c as ((EventTrackDisplayModel) -> Unit)?)?.invoke(
                    EventTrackDisplayModel(
                        event = "click",
                        produit = "access_advice",
                        pageName = "access_section",
                        contextNavigation = "",
                        forecastStep = "",
                        actionPage = "access_section_${levelCta.boxId}"
                    )
                )
                (e as ((BoxDisplayModel.LevelCta) -> Unit)?)?.invoke(levelCta)
                Unit
            }
            6 -> {
                // The link's sponsor name goes into the event, and tracking happens before the
                // handler call.
                val linkOut = c as BoxDisplayModel.LinkOut
                (d as ((EventTrackDisplayModel) -> Unit)?)?.invoke(
                    EventTrackDisplayModel(
                        event = "click",
                        produit = "access",
                        pageName = "access_linkout",
                        actionPage = "access_linkout_sponsored",
                        sponsor = linkOut.sponsorName
                    )
                )
                (e as ((BoxDisplayModel.LinkOut) -> Unit)?)?.invoke(linkOut)
                Unit
            }
            7 -> {
                // sponsor becomes null when the box has no sponsor, because the id is read through
                // a safe call.
                val simpleCta = c as BoxDisplayModel.SimpleCta
                (d as ((EventTrackDisplayModel) -> Unit)?)?.invoke(
                    EventTrackDisplayModel(
                        event = "click",
                        produit = "access",
                        pageName = "access_section",
                        contextNavigation = "",
                        forecastStep = "",
                        actionPage = "access_section_${simpleCta.boxId}",
                        sponsor = simpleCta.sponsor?.sponsorId
                    )
                )
                (e as ((BoxDisplayModel.SimpleCta) -> Unit)?)?.invoke(simpleCta)
                Unit
            }
            8 -> {
                // The box id is used as the page name, with an empty category and a null action
                // page type.
                val valueCta = c as BoxDisplayModel.ValueCta
                (d as ((EventTrackDisplayModel) -> Unit)?)?.invoke(
                    EventTrackDisplayModel(
                        event = "click",
                        produit = "access",
                        pageName = valueCta.boxId,
                        pageCategory = "",
                        actionPageType = null
                    )
                )
                (e as ((BoxDisplayModel.ValueCta) -> Unit)?)?.invoke(valueCta)
                Unit
            }
            9 -> {
                val view = c as View
                val activity = d as BaseActivity
                val layout = e as ConstraintLayout
                // The casts run outside the try, so a wrongly typed capture still throws. Only
                // failures in the view lookups and updates are caught and reported to Crashlytics.
                try {
                    val loadingToolbarSpace = view.findViewById<Space>(R.id.loading_toolbar_space)
                    loadingToolbarSpace?.makeVisible()
                    // The space is looked up a second time for the height change. A missing view
                    // or missing layout params skips the change without error.
                    view.findViewById<Space>(R.id.loading_toolbar_space)
                        ?.layoutParams?.height = activity.getStatusBarOffset()
                    layout.makeVisible()
                    view.findViewById<LottieAnimationView>(R.id.loading_anim)?.makeVisible()
                } catch (e: Exception) {
                    Firebase.crashlytics.recordException(e)
                }
                // Returns Unit whether or not an exception was caught.
                Unit
            }
            10 -> {
                val view = c as ConstraintLayout
                val handler = d as FullScreenIncentiveHandler
                val model = e as DefaultDialogDisplayModel
                // Slides the view down by the full container height over 300 ms.
                view.animate().translationY(handler.container.height.toFloat())
                    .setDuration(300L)
                    .setInterpolator(FastOutSlowInInterpolator())
                    .withEndAction(RunnableDispatcher(handler, 27, view, model)).start()
                Unit
            }
            11 -> {
                val binding = c as FullDualOptionDialogLayoutBinding
                // Moves to the next page unless the current one is the last. For example, with 3
                // items, page 1 goes to page 2, and page 2 goes back instead. With an empty list,
                // size minus one is -1, so the code always goes back.
                if (binding.viewPager.currentItem < (d as List<*>).size - 1) {
                    val viewPager = binding.viewPager
                    viewPager.currentItem = viewPager.currentItem + 1
                } else {
                    // The cast checks for TutorialViewModel, although only the screenFlow from
                    // BaseViewModel is used.
                    val viewModel: BaseViewModel = (e as TutorialFragment).viewModel as TutorialViewModel
                    viewModel.screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack
                }
                Unit
            }
            12 -> {
                val demand = c as HomeOnDemandData.SkiNearbyStationsOnDemand
                val adapter = e as BoxDisplayModelAdapter
                // On the non-null path the row is refreshed before infoData changes. A null index
                // refreshes no row.
                demand.index?.let { adapter.notifyItemChanged(it) }
                val model = d as WrapDisplayModel<*, *>?
                if (model != null) {
                    // A model with neither an error nor data leaves infoData unchanged. Both
                    // branches assign the same value, so the check only filters out such models.
                    when {
                        WrapHelper.hasError(model) -> demand.infoData = model
                        WrapHelper.hasData(model) -> demand.infoData = model
                    }
                } else {
                    // model is null here, so infoData is cleared and the row is refreshed a second
                    // time.
                    demand.infoData = model
                    demand.index?.let { adapter.notifyItemChanged(it) }
                }
                Unit
            }
            13 -> {
                val demand = c as HomeOnDemandData.MoonOnDemand
                val adapter = e as BoxDisplayModelAdapter
                // Same steps as code 12, applied to the moon section.
                demand.index?.let { adapter.notifyItemChanged(it) }
                val model = d as WrapDisplayModel<*, *>?
                if (model != null) {
                    when {
                        WrapHelper.hasError(model) -> demand.infoData = model
                        WrapHelper.hasData(model) -> demand.infoData = model
                    }
                } else {
                    demand.infoData = model
                    demand.index?.let { adapter.notifyItemChanged(it) }
                }
                Unit
            }
            14 -> {
                val demand = c as HomeOnDemandData.HistoricOnDemand
                val adapter = e as BoxDisplayModelAdapter
                // Same steps as code 12, applied to the historic section.
                demand.index?.let { adapter.notifyItemChanged(it) }
                val model = d as WrapDisplayModel<*, *>?
                if (model != null) {
                    when {
                        WrapHelper.hasError(model) -> demand.infoData = model
                        WrapHelper.hasData(model) -> demand.infoData = model
                    }
                } else {
                    demand.infoData = model
                    demand.index?.let { adapter.notifyItemChanged(it) }
                }
                Unit
            }
            15 -> {
                // Codes 15 and 16 swap roles: the model is in c and the section in d. The row is
                // refreshed after infoData is set, not before.
                val demand = d as HomeOnDemandData.WeatherSegmentsOnDemand
                val adapter = e as BoxDisplayModelAdapter
                val model = c as WrapDisplayModel<*, *>?
                if (model != null) {
                    when {
                        WrapHelper.hasError(model) -> {
                            demand.infoData = model
                            demand.index?.let { adapter.notifyItemChanged(it) }
                        }
                        WrapHelper.hasData(model) -> {
                            demand.infoData = model
                            demand.index?.let { adapter.notifyItemChanged(it) }
                        }
                    }
                } else {
                    demand.infoData = model
                    demand.index?.let { adapter.notifyItemChanged(it) }
                }
                Unit
            }
            16 -> {
                // Same steps as code 15, applied to the editorial section.
                val demand = d as HomeOnDemandData.EditorialOnDemand
                val adapter = e as BoxDisplayModelAdapter
                val model = c as WrapDisplayModel<*, *>?
                if (model != null) {
                    when {
                        WrapHelper.hasError(model) -> {
                            demand.infoData = model
                            demand.index?.let { adapter.notifyItemChanged(it) }
                        }
                        WrapHelper.hasData(model) -> {
                            demand.infoData = model
                            demand.index?.let { adapter.notifyItemChanged(it) }
                        }
                    }
                } else {
                    demand.infoData = model
                    demand.index?.let { adapter.notifyItemChanged(it) }
                }
                Unit
            }
            // Sets the flag, tracks the allow click, then replaces the UI state with a copy whose
            // requestPermissions is Unit. update repeats the copy if the state changes
            // concurrently.
            17 -> {
                (e as MutableState<Boolean>).value = true
                (c as ((EventTrackDisplayModel) -> Unit)?)?.invoke(
                    EventTrackDisplayModel(
                        event = "click",
                        produit = "allow",
                        pageName = "allow_button",
                        pageCategory = "location_permission",
                        actionPage = "allow_button_allow"
                    )
                )
                (d as SplashViewModel).uiState.update { it.copy(requestPermissions = Unit) }
                Unit
            }
            else -> {
                (c as HoursBoxHolder).eventTrackCallback?.invoke(
                    EventTrackDisplayModel(
                        event = "click",
                        produit = "access",
                        pageName = "",
                        pageCategory = "",
                        videoSection = "forecast",
                        contextNavigation = "forecast",
                        locationType = "home",
                        forecastStep = "48Hours",
                        fileFormat = "video",
                        actionPage = "access_detail_info_video_forecast",
                        pagePart = "video_forecast"
                    )
                )
                (d as ((String) -> Unit)?)?.let { onVideoClick ->
                    val mediaId = ((e as WrapDisplayModel<*, *>?)?.displayModel as HourComponentDisplayModel?)?.mediaId
                    // Reached only when d is non-null. A null e, a null displayModel or a null
                    // mediaId makes !! throw NullPointerException, after the tracking event has
                    // already been sent.
                    onVideoClick.invoke(mediaId!!)
                }
                Unit
            }
        }
    }
}
