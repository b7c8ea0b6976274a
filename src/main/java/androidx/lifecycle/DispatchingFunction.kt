/*
 * Packs many unrelated callbacks into one Function1 whose behaviour is chosen by the integer
 * caseIndex, which is fixed at construction. On each call, invoke casts the three captured values
 * (receiver, payload, binding) and the single argument to the types that branch expects, then runs
 * it. The branches cover lifecycle and Compose effect wiring, navigation hooks, SQLite updates,
 * gathering map points, lazy-list rows, ad layout, tracking events and view-model state updates.
 * The same field plays a different role in each branch, so values that do not match the chosen
 * index fail with an exception on invoke. Cases 7 and 8 share a list and a counter with any other
 * function holding the same objects. Cases 0 to 6, 10 and 21 return what they delegate to; every
 * other branch returns Unit.
 */
package androidx.lifecycle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.compose.DispatchingLifecycleObserver
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.navigation.DualArgFunction0
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.support.AutoClosingRoomOpenHelper
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cash.zipline.internal.bridge.SponsorLoadedCallback
import com.clima.weatherapp.R
import es.zenritec.airquality.presentation.viewmodel.AirQualityMapViewModel
import es.zenritec.airquality.presentation.viewmodel.AirQualityPoiViewModel
import es.zenritec.coasts.presentation.composable.CoastListItemsDefault1
import es.zenritec.coasts.presentation.composable.CoastListItemsDefault3
import es.zenritec.coasts.presentation.composable.CoastListItemsDefault4
import es.zenritec.coasts.presentation.feature.list.CoastListViewModel
import es.zenritec.core.domain.extensions.findCountry
import es.zenritec.core.domain.extensions.findRegionName
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.presentation.ads.AdManagerAdViewLayout
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.composable.OnLifecycleEventDisposable
import es.zenritec.core.presentation.model.LinkTextData
import es.zenritec.core.presentation.warnings.getWarningColorRes
import es.zenritec.coretemp.domain.model.CurrentWidgetDataType
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.compose.component.AdManagerDoOnLayout1
import es.zenritec.coretemp.presentation.compose.component.AdManagerDoOnLayout2
import es.zenritec.coretemp.presentation.model.WarningDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiContentType
import es.zenritec.coretemp.presentation.model.customview.ActionImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ActionInfoType
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.EditorialContentDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.LegendTypeModel
import es.zenritec.coretemp.presentation.model.display.common.PoiLogicBehavior
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.display.map.MapTypeDisplayModel
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.customview.LegendItemsIndexedDefault2
import es.zenritec.coretemp.presentation.view.customview.LegendItemsIndexedDefault3
import es.zenritec.coretemp.presentation.view.customview.ShareContentRenderer
import es.zenritec.coretemp.presentation.view.customview.ShareWarningLayout
import es.zenritec.coretemp.presentation.viewmodel.BaseToolbarViewModel
import es.zenritec.editorialcontent.domain.model.EditorialContent
import es.zenritec.editorialcontent.presentation.model.EditorialContentType
import es.zenritec.editorialcontent.presentation.viewmodel.EditorialContentViewModel
import es.zenritec.historic.data.HistoricRepository
import es.zenritec.historic.data.model.HistoricMonthlyEntity
import es.zenritec.maps.presentation.feature.detail.MapDetailActions
import es.zenritec.maps.presentation.feature.detail.MapDetailViewModel
import es.zenritec.maps.presentation.feature.detail.MapTypeViewModel
import es.zenritec.maps.presentation.feature.type.MapViewModel
import es.zenritec.maps.presentation.feature.type.PoiMapViewModel
import es.zenritec.weather.databinding.BoxHoursLayoutBinding
import es.zenritec.weather.databinding.DaysBoxHolderLayoutBinding
import es.zenritec.weather.presentation.adapter.holder.DaysBoxHolder
import es.zenritec.weather.presentation.adapter.holder.HoursBoxHolder
import es.zenritec.weather.presentation.viewmodel.PoiWeatherCallback
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel
import es.zenritec.weatherapp.presentation.adapter.BoxEventHandler
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigCallback
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt

/**
 * A hardcoded function that dispatches invocation to a different function
 * based on the value [caseIndex].
 */
class DispatchingFunction(
    val receiver: Any?,
    val caseIndex: Int,
    val payload: Any?,
    val binding: Any?,
) : Function1<Any?, Any?> {

    /**
     * Secondary constructor taking its arguments in the order payload, binding, receiver,
     * caseIndex, with receiver typed as a function; it only reorders them into the primary
     * constructor, so the result is the same as a direct primary call.
     */
    constructor(payload: Any?, binding: Any?, receiver: Function1<*, *>?, caseIndex: Int) :
        this(receiver, caseIndex, payload, binding)

    /**
     * Same as the constructor above but with receiver second and binding third; mixing up these
     * two orders swaps which value each branch later casts as receiver or as binding.
     */
    constructor(payload: Any?, receiver: Function1<*, *>?, binding: Any?, caseIndex: Int) :
        this(receiver, caseIndex, payload, binding)

    /**
     * Runs the branch for caseIndex with p as its argument. What p must be (a
     * DisposableEffectScope, a NavBackStackEntry, a map point, a LazyListScope, a lifecycle event
     * and so on) is set by the branch. A wrong type, or a null where a branch casts to a non-null
     * type, throws instead of being skipped.
     */
    override fun invoke(p: Any?): Any? {
        // caseIndex never changes after construction, so every call on one instance takes the same
        // branch; any index outside 0 to 28, negative ones included, lands in the final else
        // branch.
        return when (caseIndex) {
            0 -> {
                // Hands the captured function, object reference and MediatorLiveData, plus the
                // incoming value, to Transformations.e and returns its result; all three captures
                // are cast as nullable here, so each may be null.
                Transformations.e(
                    receiver as Function1<*, *>?,
                    payload as Ref.ObjectRef<*>?,
                    binding as MediatorLiveData<*>?,
                    p,
                )
            }

            1 -> {
                // In cases 1 to 3, p must be a DisposableEffectScope; it is passed last to the
                // delegated call, and that call's result is returned as is.
                val disposableEffectScope = p as DisposableEffectScope
                // Here receiver is the lifecycle owner and payload is the event. In cases 2 and 3
                // the owner comes from payload instead, so the capture order differs between these
                // neighbouring branches.
                androidx.lifecycle.compose.c(
                    receiver as LifecycleOwner,
                    payload as Lifecycle.Event,
                    binding as State<*>,
                    disposableEffectScope,
                )
            }

            2 -> {
                val disposableEffectScope = p as DisposableEffectScope
                androidx.lifecycle.compose.e(
                    payload as LifecycleOwner,
                    binding as LifecycleStartStopEffectScope,
                    receiver as Function1<*, *>,
                    disposableEffectScope,
                )
            }

            3 -> {
                val disposableEffectScope = p as DisposableEffectScope
                androidx.lifecycle.compose.s(
                    payload as LifecycleOwner,
                    binding as LifecycleResumePauseEffectScope,
                    receiver as Function1<*, *>,
                    disposableEffectScope,
                )
            }

            4 -> {
                // p is the back stack entry; the navigator, nav options and extras come from the
                // captures, and the options and extras may be null.
                Navigator.b(
                    receiver as Navigator<*>,
                    payload as NavOptions?,
                    binding as Navigator.Extras?,
                    p as NavBackStackEntry,
                )
            }

            5 -> {
                // The order differs from case 4: the incoming value p is the LifecycleOwner, while
                // the back stack entry is captured in binding and the fragment in payload.
                FragmentNavigator.e(
                    receiver as FragmentNavigator,
                    payload as Fragment,
                    binding as NavBackStackEntry,
                    p as LifecycleOwner,
                )
            }

            6 -> {
                // receiver and payload are two strings and binding is the argument array, all
                // fixed when the function is built; only the database arrives through p.
                AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.k(
                    receiver as String,
                    payload as String,
                    binding as Array<Any?>,
                    p as SupportSQLiteDatabase,
                )
            }

            7 -> {
                // receiver is the result list and payload is the pending counter. Both are mutated
                // here, so any other function holding the same objects sees the appended point and
                // the lowered count.
                @Suppress("UNCHECKED_CAST")
                val resultList = receiver as ArrayList<MapPoiDisplayModel>
                val submitCount = payload as Ref.IntRef
                binding as AirQualityMapViewModel
                p as MapPoiDisplayModel
                // The last pending result publishes the whole list
                synchronized(resultList) {
                    // Appending, decrementing and testing happen under one lock on the list, so
                    // two results arriving together cannot both miss the zero or both see it.
                    // Example: with the counter at 3, three calls append three points and only the
                    // third publishes the list of three. The counter must start at the number of
                    // expected calls, because a call after zero pushes it below zero and publishes
                    // nothing.
                    resultList += p
                    --submitCount.element
                    if (submitCount.element == 0) {
                        // The list object itself is passed on while the lock is still held.
                        PoiMapViewModel.onMapPoisLoaded(binding, resultList)
                    }
                }
                Unit
            }

            8 -> {
                @Suppress("UNCHECKED_CAST")
                val resultList = receiver as ArrayList<MapPoiDisplayModel>
                val submitCount = payload as Ref.IntRef
                // Identical to case 7, except that the view model handed to onMapPoisLoaded is an
                // AirQualityPoiViewModel rather than an AirQualityMapViewModel.
                binding as AirQualityPoiViewModel
                p as MapPoiDisplayModel
                // The last pending result publishes the whole list
                synchronized(resultList) {
                    resultList += p
                    --submitCount.element
                    if (submitCount.element == 0) {
                        PoiMapViewModel.onMapPoisLoaded(binding, resultList)
                    }
                }
                Unit
            }

            9 -> {
                // p is the lazy list being built. One row is declared for each entry of the list
                // captured in payload, and an empty list declares no rows.
                val lazyScope = p as LazyListScope
                val arrayListToPaginate = payload as ArrayList<*>
                binding as CoastListViewModel
                // Keys are left null, so rows are identified by position. The content type and the
                // item content both hold the same list, and the item content also gets the
                // optional callback from receiver and the view model.
                lazyScope.items(
                    arrayListToPaginate.size,
                    key = null,
                    contentType = CoastListItemsDefault3(CoastListItemsDefault1, arrayListToPaginate),
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        CoastListItemsDefault4(
                            arrayListToPaginate,
                            receiver as Function1<*, *>?,
                            binding,
                        ),
                    ),
                )
                Unit
            }

            10 -> {
                // The owner is read from the State each time this runs, so the observer goes onto
                // the lifecycle of whichever owner is current at that moment; p is not read in
                // this branch.
                val lifecycle = ((receiver as State<*>).value as LifecycleOwner).lifecycle
                val onEvent = payload as State<*>
                val savedEvent = binding as MutableState<*>
                // The observer gets the State holding the event handler and the mutable state for
                // the saved event. The returned disposable gets the same lifecycle and observer,
                // so it holds exactly the object added here.
                val observer = DispatchingLifecycleObserver(onEvent, savedEvent)
                lifecycle.addObserver(observer)

                OnLifecycleEventDisposable(
                    onEvent,
                    lifecycle,
                    observer,
                    savedEvent,
                )
            }

            11 -> {
                // Each captured function answers one event: receiver on resume, payload on pause
                // and binding on create. A null function is skipped and the other events do
                // nothing; for example, ON_PAUSE with payload null has no effect.
                when (p as Lifecycle.Event) {
                    Lifecycle.Event.ON_RESUME -> {
                        (receiver as Function0<*>?)?.invoke()
                    }

                    Lifecycle.Event.ON_PAUSE -> {
                        (payload as Function0<*>?)?.invoke()
                    }

                    Lifecycle.Event.ON_CREATE -> {
                        (binding as Function0<*>?)?.invoke()
                    }

                    Lifecycle.Event.ON_START,
                    Lifecycle.Event.ON_STOP,
                    Lifecycle.Event.ON_DESTROY,
                    Lifecycle.Event.ON_ANY,
                        -> {
                        // Ignore
                    }
                }
                Unit
            }

            12 -> {
                val taps = p as Offset
                // The layout result is read from the state at tap time; while it is null, the tap
                // is ignored.
                val layoutResult = (payload as MutableState<*>).value as TextLayoutResult?
                if (layoutResult != null) {
                    // Turns the tap position into a character offset within the laid-out text.
                    val offset = layoutResult.getOffsetForPosition(taps)
                    @Suppress("UNCHECKED_CAST")
                    val links = receiver as List<LinkTextData>
                    val annotatedText = binding as AnnotatedString
                    // Every link is tested, not just the first hit. A link without a tag or
                    // annotation is skipped; for the rest, the annotations with that tag covering
                    // the single offset are looked up, and only the first is passed to onClick.
                    // Example: a tap on character 12 inside an annotation with a link's tag fires
                    // that link's onClick once, and two links sharing that tag would both fire.
                    linksIt@ for (link in links) {
                        val tag = link.tag ?: continue@linksIt
                        link.annotation ?: continue@linksIt
                        annotatedText.getStringAnnotations(
                            tag = tag,
                            start = offset,
                            end = offset,
                        ).firstOrNull()?.let { stringAnnotation ->
                            link.onClick?.invoke(stringAnnotation)
                        }
                    }
                }
                Unit
            }

            13 -> {
                val drawable = p as Drawable
                // Without a sponsor colour, the loaded drawable is dropped and the callback below
                // never runs.
                val sponsorColor = (receiver as SponsorDisplayModel).color
                if (sponsorColor != null) {
                    @Suppress("UNCHECKED_CAST")
                    val paramsRef = payload as Ref.ObjectRef<Triple<*, *, *>>
                    // The triple's first element is kept, and the drawable and colour replace the
                    // other two. The callback fires only after the reference holds the new triple,
                    // so anything reading the reference from the callback sees the new values.
                    paramsRef.element = Triple(paramsRef.element.first, drawable, sponsorColor)
                    (binding as SponsorLoadedCallback).invoke()
                }
                Unit
            }

            14 -> {
                // p is the layout just created or updated, payload is the earlier layout or null,
                // receiver is the action to run, and binding is the new ad unit id.
                val adManagerAdViewLayout = p as AdManagerAdViewLayout
                val currentLayout = payload as AdManagerAdViewLayout?
                @Suppress("UNCHECKED_CAST")
                val action = receiver as Function1<Any?, Any?>?
                if (currentLayout == null) {
                    // Runs the action at once only when the view is laid out and no new layout is
                    // pending; otherwise AdManagerDoOnLayout1, holding the action and the view, is
                    // added as a layout change listener.
                    if (adManagerAdViewLayout.isLaidOut && !adManagerAdViewLayout.isLayoutRequested) {
                        action?.invoke(adManagerAdViewLayout)
                    } else {
                        adManagerAdViewLayout.addOnLayoutChangeListener(
                            AdManagerDoOnLayout1(action, adManagerAdViewLayout),
                        )
                    }
                } else if (currentLayout.adView?.adUnitId.isNotNullOrEmpty()) {
                    // Reached only when the earlier layout already has a non-empty ad unit id; if
                    // that id is null or empty, nothing happens at all.
                    val newAdUnitId = binding as String?
                    if (newAdUnitId.isNotNullOrEmpty()) {
                        val currentAdUnitId = currentLayout.adView?.adUnitId
                        // StringsKt.y is applied to both ids and the results are compared; a null
                        // current id puts null on this side of the comparison.
                        val currentChar = if (currentAdUnitId != null) StringsKt.y(currentAdUnitId) else null
                        // Reload only when the ad unit actually changed
                        if (currentChar != StringsKt.y(newAdUnitId!!)) {
                            // Makes the same run-now-or-defer choice as for a first layout, but
                            // defers through AdManagerDoOnLayout2.
                            if (adManagerAdViewLayout.isLaidOut && !adManagerAdViewLayout.isLayoutRequested) {
                                action?.invoke(adManagerAdViewLayout)
                            } else {
                                adManagerAdViewLayout.addOnLayoutChangeListener(
                                    AdManagerDoOnLayout2(action, adManagerAdViewLayout),
                                )
                            }
                        }
                    }
                }
                Unit
            }

            15 -> {
                // First reports the tap to the optional tracking handler, with an action name
                // built from the box's tracking key, then opens the subscription box captured in
                // binding. Each handler may be null and is then skipped independently.
                val boxDisplayModel = p as BoxDisplayModel
                @Suppress("UNCHECKED_CAST")
                val trackHandler = receiver as Function1<EventTrackDisplayModel, Unit>?
                if (trackHandler != null) {
                    trackHandler(
                        EventTrackDisplayModel(
                            interactionAction = "click",
                            interactionOrigin = "access",
                            interactionElement = "access_menu",
                            interactionOption = "more_all",
                            interactionActionName = "access_menu_" + boxDisplayModel.trackingKey(),
                        ),
                    )
                }
                // The cast of binding runs only when the handler is present, because the arguments
                // of a safe call are not evaluated on null.
                @Suppress("UNCHECKED_CAST")
                val goSubscriptionHandler =
                    payload as Function1<BoxDisplayModel.Subscription, Unit>?
                goSubscriptionHandler?.invoke(binding as BoxDisplayModel.Subscription)
                Unit
            }

            16 -> {
                @Suppress("UNUSED_VARIABLE")
                val boxDisplayModel = p as BoxDisplayModel
                @Suppress("UNCHECKED_CAST")
                val trackHandler = receiver as Function1<EventTrackDisplayModel, Unit>?
                val tutorialCta = payload as BoxDisplayModel.TutorialCta
                if (trackHandler != null) {
                    trackHandler(
                        EventTrackDisplayModel(
                            interactionAction = "click",
                            interactionOrigin = "access",
                            interactionElement = tutorialCta.boxId,
                            interactionOption = "more_all",
                        ),
                    )
                }
                @Suppress("UNCHECKED_CAST")
                val openClickHandler =
                    binding as Function1<BoxDisplayModel.TutorialCta, Unit>?
                openClickHandler?.invoke(tutorialCta)
                Unit
            }

            17 -> {
                val lazyScope = p as LazyListScope
                // The legend type's ordinal picks the rows. Each row is a pair of string resource
                // ids, label first and value second, and most lists start with a header row. The
                // chosen list is declared as one lazy row per pair, and the item content also gets
                // the type and the two optional strings from payload and binding.
                val type = receiver as LegendTypeModel
                // Legend rows as (label, value) string resources, chosen by legend type
                when (type.ordinal) {
                    // Ordinals 0 and 13 share the wind intensity rows: one header plus six levels
                    // from calm to hurricane, seven rows in all.
                    0, 13 -> listOf(
                        Pair(
                            R.string.today_legend_intensity_header_left,
                            R.string.today_legend_intensity_header_right,
                        ),
                        Pair(
                            R.string.today_legend_intensity_calm,
                            R.string.today_legend_lower_than,
                        ),
                        Pair(
                            R.string.today_legend_intensity_wind_weak,
                            R.string.today_legend_from_to,
                        ),
                        Pair(R.string.today_legend_intensity_wind, R.string.today_legend_from_to),
                        Pair(
                            R.string.today_legend_intensity_wind_strong,
                            R.string.today_legend_from_to,
                        ),
                        Pair(
                            R.string.today_legend_intensity_wind_very_strong,
                            R.string.today_legend_from_to,
                        ),
                        Pair(
                            R.string.today_legend_intensity_hurricane,
                            R.string.today_legend_greater_than,
                        ),
                    )

                    // Ordinals 1 to 3 share the same rain rows. Ordinal 4 uses the same labels
                    // with snow values and has no very weak level.
                    1, 2, 3 -> listOf(
                        Pair(
                            R.string.today_legend_precipitation_header_left,
                            R.string.today_legend_precipitation_header_right,
                        ),
                        Pair(
                            R.string.today_legend_precipitation_very_weak,
                            R.string.today_legend_precipitation_very_weak_value,
                        ),
                        Pair(
                            R.string.today_legend_precipitation_weak,
                            R.string.today_legend_precipitation_weak_value,
                        ),
                        Pair(
                            R.string.today_legend_precipitation_moderate,
                            R.string.today_legend_precipitation_moderate_value,
                        ),
                        Pair(
                            R.string.today_legend_precipitation_strong,
                            R.string.today_legend_precipitation_strong_value,
                        ),
                        Pair(
                            R.string.today_legend_precipitation_very_strong,
                            R.string.today_legend_precipitation_very_strong_value,
                        ),
                    )

                    4 -> listOf(
                        Pair(
                            R.string.today_legend_precipitation_header_left,
                            R.string.today_legend_precipitation_header_right,
                        ),
                        Pair(
                            R.string.today_legend_precipitation_weak,
                            R.string.today_legend_precipitation_snow_weak_value,
                        ),
                        Pair(
                            R.string.today_legend_precipitation_moderate,
                            R.string.today_legend_precipitation_snow_moderate_value,
                        ),
                        Pair(
                            R.string.today_legend_precipitation_strong,
                            R.string.today_legend_precipitation_snow_strong_value,
                        ),
                        Pair(
                            R.string.today_legend_precipitation_very_strong,
                            R.string.today_legend_precipitation_snow_very_strong_value,
                        ),
                    )

                    // Ordinal 5 gives six rows: the UV header plus five levels from low to
                    // extreme.
                    5 -> listOf(
                        Pair(
                            R.string.today_legend_uv_header_left,
                            R.string.today_legend_uv_header_right,
                        ),
                        Pair(R.string.today_legend_uv_low, R.string.today_legend_uv_low_value),
                        Pair(
                            R.string.today_legend_uv_moderate,
                            R.string.today_legend_uv_moderate_value,
                        ),
                        Pair(R.string.today_legend_uv_high, R.string.today_legend_uv_high_value),
                        Pair(
                            R.string.today_legend_uv_very_high,
                            R.string.today_legend_uv_very_high_value,
                        ),
                        Pair(
                            R.string.today_legend_uv_extreme,
                            R.string.today_legend_uv_extreme_value,
                        ),
                    )

                    6 -> listOf(
                        Pair(
                            R.string.today_legend_cloudiness_header_left,
                            R.string.today_legend_cloudiness_header_right,
                        ),
                        Pair(
                            R.string.today_legend_cloudiness_clear,
                            R.string.today_legend_cloudiness_clear_value,
                        ),
                        Pair(
                            R.string.today_legend_cloudiness_little,
                            R.string.today_legend_cloudiness_little_value,
                        ),
                        Pair(
                            R.string.today_legend_cloudiness_intervals,
                            R.string.today_legend_cloudiness_intervals_value,
                        ),
                        Pair(
                            R.string.today_legend_cloudiness_cloudy,
                            R.string.today_legend_cloudiness_cloudy_value,
                        ),
                        Pair(
                            R.string.today_legend_cloudiness_covered,
                            R.string.today_legend_cloudiness_covered_value,
                        ),
                    )

                    // Ordinals 7 and 11 share the waves rows: a header plus three levels.
                    7, 11 -> listOf(
                        Pair(
                            R.string.today_legend_waves_header_left,
                            R.string.today_legend_waves_header_right,
                        ),
                        Pair(
                            R.string.today_legend_waves_weak,
                            R.string.today_legend_and_waves_until,
                        ),
                        Pair(
                            R.string.today_legend_waves_moderate,
                            R.string.today_legend_and_waves_from_to,
                        ),
                        Pair(
                            R.string.today_legend_waves_strong,
                            R.string.today_legend_and_waves_more_than,
                        ),
                    )

                    8 -> listOf(
                        Pair(
                            R.string.today_legend_period_header_left,
                            R.string.today_legend_period_header_right,
                        ),
                        Pair(R.string.today_legend_period_low, R.string.today_legend_period_low_value),
                        Pair(R.string.today_legend_period_medium, R.string.today_legend_period_medium_value),
                        Pair(R.string.today_legend_period_high, R.string.today_legend_period_high_value),
                    )

                    // Ordinals 9 and 10 give an empty list, which declares zero rows and shows no
                    // legend.
                    9, 10 -> emptyList()

                    12 -> listOf(
                        Pair(
                            R.string.today_legend_sea_temp_header_left,
                            R.string.today_legend_sea_temp_header_right,
                        ),
                        Pair(R.string.today_legend_sea_temp_hot, R.string.today_legend_between),
                        Pair(R.string.today_legend_sea_temp_cold, R.string.today_legend_between),
                    )

                    // Pollen rows pair each level with its letter resource; the subtitle row uses
                    // the empty value resource.
                    14 -> listOf(
                        Pair(
                            R.string.pollen_legend_subtitle,
                            R.string.legend_empty_key_value,
                        ),
                        Pair(
                            R.string.no_data_pollen,
                            R.string.pollen_letter_0,
                        ),
                        Pair(
                            R.string.lower_pollen,
                            R.string.pollen_letter_1,
                        ),
                        Pair(
                            R.string.low_pollen,
                            R.string.pollen_letter_2,
                        ),
                        Pair(
                            R.string.medium_pollen,
                            R.string.pollen_letter_3,
                        ),
                        Pair(
                            R.string.hight_pollen,
                            R.string.pollen_letter_4,
                        ),
                    )

                    // Ski rows carry only labels, each with the empty value resource. Any ordinal
                    // above 15 reaches the else branch and throws NoWhenBranchMatchedException.
                    15 -> listOf(
                        Pair(
                            R.string.ski_legend_desc,
                            R.string.legend_empty_key_value,
                        ),
                        Pair(
                            R.string.ski_legend_open,
                            R.string.legend_empty_key_value,
                        ),
                        Pair(
                            R.string.ski_legend_closed,
                            R.string.legend_empty_key_value,
                        ),
                    )

                    else -> throw NoWhenBranchMatchedException()
                }.let { values ->
                    lazyScope.items(
                        values.size,
                        key = null,
                        contentType = LegendItemsIndexedDefault2(values),
                        itemContent = composableLambdaInstance(
                            -1091073711,
                            true,
                            LegendItemsIndexedDefault3(
                                values,
                                type,
                                payload as String?,
                                binding as String?,
                            ),
                        ),
                    )
                }
                Unit
            }

            18 -> {
                // p is the icon bitmap or null. In either case the icon view is set before the
                // renderer in payload is called, so the share content is rendered without the
                // bitmap too.
                val image = p as Bitmap?
                val layout = receiver as ShareWarningLayout
                if (image != null) {
                    // The icon is tinted with the colour resource for the warning's severity,
                    // resolved against the icon view's context.
                    layout.view.findViewById<ImageView>(R.id.share_warning_icon).let { iconView ->
                        iconView.setImageBitmap(image)
                        iconView.setColorFilter(
                            ContextCompat.getColor(
                                iconView.context,
                                (binding as WarningDisplayModel).severity.getWarningColorRes(),
                            ),
                        )
                    }
                } else {
                    // Without a bitmap the error drawable is shown, and no colour filter is set
                    // here.
                    layout.view.findViewById<ImageView>(R.id.share_warning_icon).setImageDrawable(
                        ContextCompat.getDrawable(
                            layout.context,
                            R.drawable.ic_weather_error,
                        ),
                    )
                }
                (payload as ShareContentRenderer).invoke()
                Unit
            }

            19 -> {
                // Updates the stored payload of the StructureDB rows matching both key and
                // poi_info. The three values are bound to placeholders rather than written into
                // the SQL text.
                val newPayload = receiver as String
                val key = payload as String
                val poiInfo = binding as String
                val connection = p as SQLiteConnection
                val statement = connection.prepare("UPDATE StructureDB SET payload = ? WHERE `key` = ? AND poi_info = ?")
                try {
                    // Placeholders are numbered from 1 in the order they appear: new payload, key,
                    // poi info. A single step runs the update, and if no row matches, nothing
                    // changes.
                    statement.bindText(1, newPayload)
                    statement.bindText(2, key)
                    statement.bindText(3, poiInfo)
                    statement.step()
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws; the exception still propagates.
                    statement.close()
                }
                Unit
            }

            20 -> {
                // p is the content list. The page counter is reset to 1 before ads are numbered,
                // so each call numbers ads from the first page.
                @Suppress("UNCHECKED_CAST")
                val contentList = p as List<EditorialContent>
                val viewModel = receiver as EditorialContentViewModel
                viewModel.page = 1
                // Non-subscribers keep every item; subscribers keep only items without a sponsor.
                contentList.filter {
                    !viewModel.billingProvider.isSubscribed() || it.sponsor == null
                }.let { notSponsoredContents ->
                    viewModel.editorialContentDisplayMapper.toDisplayModels(notSponsoredContents)
                        .toMutableList()
                        .let { modelContentList: MutableList<EditorialContentDisplayModel> ->
                            val list = mutableListOf<EditorialContentType>()
                            // An ad goes before the items at positions 1, 3, 5, ... for non-subscribers
                            var counter = 1
                            // Trace for four items and a non-subscriber: item 0, ad multi_1 with
                            // number 1, item 1, item 2, ad multi_2 with number 2, item 3, then
                            // Loading. A third ad would use multi_scroll because page has reached
                            // 3. Subscribers get no ads, and counter never moves.
                            modelContentList.forEachIndexed { index, displayModel ->
                                if (index == counter && !viewModel.billingProvider.isSubscribed()) {
                                    val page = viewModel.page
                                    val adUnitInterstitial = if (page < 3) "multi_$page" else "multi_scroll"
                                    val listSizeInterstitial = listOf(250)
                                    val adNumberInterInterstitial = viewModel.page.toString()
                                    // The ad screen name uses the category from binding, falling
                                    // back to the view model's selected category when binding is
                                    // null.
                                    val categoryDestinationName = binding as String?
                                        ?: viewModel.selectedCategoryId
                                    val screenAdType = "noticias/$categoryDestinationName"
                                    list.add(
                                        EditorialContentType.Ad(
                                            AdsParamDisplayModel(
                                                adUnit = adUnitInterstitial,
                                                list = "news",
                                                listSize = listSizeInterstitial,
                                                adNumberInter = adNumberInterInterstitial,
                                                screenView = screenAdType,
                                            ),
                                        ),
                                    )
                                    counter += 2
                                    // page ends one above the number of ads inserted, for example
                                    // 3 after two ads.
                                    viewModel.page++
                                }
                                list.add(EditorialContentType.EditorialContent(displayModel))
                            }
                            // A Loading entry always ends the list, even when filtering left no
                            // items; payload is passed along with the list as an optional Int.
                            list.add(EditorialContentType.Loading)
                            viewModel.updateEditorialContent(
                                list,
                                payload as Int?,
                            )
                        }
                }
                Unit
            }

            // Maps the monthly entity's climatology together with the captured settings and
            // returns the mapped value; p is not read.
            21 -> {
                (receiver as HistoricRepository)
                    .climatologyDataEntityMapper
                    .map(Pair((payload as HistoricMonthlyEntity).climatology, binding as ConfigurationSettings))
            }

            22 -> {
                // p is the sponsor to show. The toolbar title comes from the map type in payload,
                // and binding is an optional string passed on with it.
                val sponsor = p as SponsorDisplayModel
                val toolbarType = ToolbarType.Custom((payload as MapTypeDisplayModel).toolbarTitle())
                val viewModel = receiver as MapDetailViewModel
                // The back icon wraps MapDetailActions for this view model and the info icon wraps
                // a DispatchingAction; the trailing constants are passed through unchanged.
                BaseToolbarViewModel.publishToolbarState(
                    viewModel,
                    toolbarType,
                    ToolbarIconType.Back(MapDetailActions(viewModel, 3)),
                    ToolbarIconType.Info(null, DispatchingAction(21)),
                    sponsor,
                    binding as String?,
                    null,
                    72,
                )
                Unit
            }

            23 -> {
                val screenFlowStatus = p as ScreenFlowStatus
                // Only ErrorInfo statuses are handled; any other status leaves the state and the
                // callback untouched.
                if (screenFlowStatus is ScreenFlowStatus.ErrorFlow.ErrorInfo) {
                    val imageInfo = screenFlowStatus.actionInfoType.buildDisplayModel(
                        screenFlowStatus,
                        payload as Context,
                    )
                    @Suppress("UNCHECKED_CAST")
                    val information = binding as MutableState<ActionImageInfoDisplayModel?>
                    // The state is written before the callback runs, and the callback gets the
                    // value just stored; a null callback in receiver is skipped.
                    information.value = imageInfo
                    @Suppress("UNCHECKED_CAST")
                    (receiver as Function1<ActionImageInfoDisplayModel?, Any?>?)?.invoke(information.value)
                }
                Unit
            }

            24 -> {
                // The error is only type-checked; its contents do not affect the screen state set
                // below.
                p as BaseError
                val viewModel = receiver as MapTypeViewModel
                val screenFlow = viewModel.screenFlow
                // The MapError name is built from the lowercased second element of the payload
                // pair; for example, a second element of Radar gives maps_map/radar.
                val text = (payload as Pair<*, *>).second as String
                // Replacing screenFlow.value moves the screen to the error state, carrying a
                // DualArgFunction0 built from the view model and binding; the other constants are
                // passed through unchanged.
                screenFlow.value = ScreenFlowStatus.ErrorFlow.ErrorInfo(
                    ActionInfoType.MapError(
                        "maps_map/${text.lowercase()}",
                        DualArgFunction0(19, viewModel, binding),
                    ),
                    true,
                    false,
                    12,
                )
                Unit
            }

            25 -> {
                p as BaseError
                val viewModel = receiver as MapViewModel
                val currentStateFlow = viewModel.uiStateFlow
                // Retry until the state is replaced without a concurrent change
                do {
                    // Each pass re-reads the current state and rebuilds the main point from the
                    // payload and binding strings, so a state changed by another writer between
                    // the read and compareAndSet is not overwritten. The second map point is
                    // carried over, or stays null when poiModels is null.
                    val oldValue = currentStateFlow.value
                    val state = oldValue as MapViewModel.UiState
                    val mainPoi = viewModel.mapPoiDisplayMapper.createPoiModel(
                        true,
                        payload as String,
                        binding as String,
                        "",
                        "",
                    )
                    val newValue = state.copy(
                        poiModels = Pair(
                            mainPoi,
                            state.poiModels?.second as MapPoiDisplayModel?,
                        ),
                    )
                } while (!currentStateFlow.compareAndSet(oldValue, newValue))
                Unit
            }

            26 -> {
                val weatherPoi = p as WeatherPoi
                val viewModel = receiver as PoiWeatherViewModel
                // The point is mapped together with the view model's poiType before the branch
                // decides what to report.
                val weatherModel = viewModel.poiDisplayMapper
                    .toWeatherListPoiDisplayModel(Pair(weatherPoi, viewModel.poiType))
                WeatherPoiContentType.Poi(weatherModel)
                // The callback gets coordinates only when the selected sport is BEACHES; otherwise
                // it receives null.
                val isBeachesIndex = weatherModel.selectedSport == "BEACHES"
                val callback = payload as PoiWeatherCallback
                if (isBeachesIndex) {
                    val coords = (binding as MapPoiDisplayModel).coords
                    // The coordinates come from the map point captured in binding, not from the
                    // mapped weather point. The index is 14 for poiType beach, otherwise 9 for a
                    // coast point, otherwise 4; for example, a non-beach coastal point reports its
                    // coordinates with 9.
                    val iconIndex = if (weatherModel.poiType == "beach") 14 else if (weatherModel.isCoast) 9 else 4
                    callback.invoke(Pair(coords, iconIndex))
                } else {
                    callback.invoke(null)
                }
                Unit
            }

            27 -> {
                @Suppress("UNCHECKED_CAST")
                val (conditions, currentPoi) = p as Pair<CurrentConditions?, Poi?>
                // Nothing happens unless both the conditions and the point are present.
                if (conditions.isNotNull() && currentPoi.isNotNull()) {
                    val viewModel = receiver as WidgetConfigViewModel
                    val mutableUiState = viewModel.mutableUiState
                    do {
                        val oldValue = mutableUiState.value
                        // Under manual logic, the selected point is rebuilt from the current point
                        // and the binding string; under any other logic, the selection is set to
                        // null. The compareAndSet loop retries with a fresh state if another write
                        // lands in between.
                        val selectedPoi = when (viewModel.poiLogic) {
                            PoiLogicBehavior.ManualLogic ->
                                viewModel.poiMapper.toPoiDisplayModel(
                                    currentPoi!!,
                                    binding as String,
                                )

                            else -> null
                        }
                        val newValue = oldValue.copy(selectedPoi = selectedPoi)
                    } while (!mutableUiState.compareAndSet(oldValue, newValue))

                    // Region name and country id fall back to empty strings when the point has no
                    // region list or no value is found.
                    val poi = currentPoi!!
                    val regionList = poi.regionList
                    val currentWidgetDataType = CurrentWidgetDataType(
                        conditions!!,
                        poi.id,
                        regionList?.findRegionName() ?: "",
                        regionList?.findCountry()?.id ?: "",
                    )
                    // The display model is stored on the view model first; then the callback in
                    // payload receives the region name.
                    viewModel.currentWeatherModel = viewModel.currentWeatherMapper.toDisplayModel(currentWidgetDataType)
                    (payload as WidgetConfigCallback).invoke(regionList?.findRegionName() ?: "")
                }
                Unit
            }

            28 -> {
                // p is the selected time text. The tracking event goes through the holder's
                // optional onSelected before the handler is called. The handler receives the time,
                // the holder's tab key and the last visible row of the days list, or null when its
                // layout manager is not a LinearLayoutManager.
                val timeStr = p as String
                val boxHolder = receiver as DaysBoxHolder
                boxHolder.onSelected?.invoke(
                    EventTrackDisplayModel(
                        scrollDirection = "home_14days_detail",
                        interactionAction = "click",
                        interactionOrigin = "access",
                        interactionElement = "access_detail_info",
                        interactionOption = "",
                        interactionProductView = "forecast",
                        interactionProfileType = "14Days",
                        interactionDestination = "detail",
                        interactionActionName = "access_detail_info_14Days",
                    ),
                )
                (payload as BoxEventHandler).invoke(
                    Triple(
                        timeStr,
                        boxHolder.tabKey,
                        (
                            ((binding as DaysBoxHolderLayoutBinding)
                                .recyclerView
                                .layoutManager as? LinearLayoutManager)
                            )?.findLastVisibleItemPosition(),
                    ),
                )
                Unit
            }

            else -> {
                // Serves every index not matched above and mirrors case 28 for the hours box: it
                // sends different tracking values and reads the list from the hours layout
                // binding, then passes the same kind of triple to the handler.
                val timeStr = p as String
                val boxHolder = receiver as HoursBoxHolder
                boxHolder.onSelected?.invoke(
                    EventTrackDisplayModel(
                        scrollDirection = "home_48hours_detail",
                        interactionAction = "click",
                        interactionOrigin = "access",
                        interactionElement = "access_detail_info",
                        interactionOption = "home_48hours",
                        interactionProductView = "forecast",
                        interactionProfileType = "48Hours",
                        interactionDestination = "detail",
                        interactionActionName = "access_detail_info_48Hours",
                    ),
                )
                (payload as BoxEventHandler).invoke(
                    Triple(
                        timeStr,
                        boxHolder.tabKey,
                        (
                            ((binding as BoxHoursLayoutBinding)
                                .recyclerView
                                .layoutManager as? LinearLayoutManager)
                            )?.findLastVisibleItemPosition(),
                    ),
                )
                Unit
            }
        }
    }
}
