/*
 * Turns values delivered to PoiDetailsFragment into updates of its box list, toolbar and
 * analytics, with one fixed mode per instance. Mode 0 builds or refreshes the
 * BoxDisplayModelAdapter, requests an interstitial, sends one screen view and clears the loading
 * and premium flags. Modes 1, 2, 4, 5 and 6 feed on-demand data to whatever adapter is attached,
 * so they only take effect after mode 0 has attached one. Mode 3 publishes toolbar state, and
 * every other mode, including the mode 7 instance handed to the adapter, tracks a module event.
 */
package es.zenritec.weatherapp.presentation.view

import androidx.recyclerview.widget.LinearLayoutManager
import es.zenritec.core.presentation.ads.model.AdsParamDisplayModel
import es.zenritec.core.presentation.extensions.getActivityHeight
import es.zenritec.core.presentation.extensions.getDisplayDimensions
import es.zenritec.coretemp.presentation.analytics.AnalyticsAppStructure
import es.zenritec.coretemp.presentation.analytics.model.EventType
import es.zenritec.coretemp.presentation.analytics.model.IntelligentEventDisplayModel
import es.zenritec.coretemp.presentation.extensions.isAdapterNull
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setupRecyclerView
import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration
import es.zenritec.coretemp.presentation.model.boxes.BoxDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.coretemp.presentation.model.display.common.WrapDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.view.BaseFragment
import es.zenritec.weather.presentation.model.DayComponentDisplayModel
import es.zenritec.weather.presentation.model.HourComponentDisplayModel
import es.zenritec.weatherapp.presentation.adapter.BoxDisplayModelAdapter
import es.zenritec.weatherapp.presentation.viewmodel.PoiDetailsActionLambda

/**
 * Observer callbacks of [PoiDetailsFragment], selected by [mode].
 * Mode 7 is the module click callback handed to [BoxDisplayModelAdapter].
 */
class PoiDetailsFragmentCallback(
    val fragment: PoiDetailsFragment,
    val mode: Int
) : Function1<Any?, Unit> {
    /**
     * The suppression covers the generic casts of the Triple contents and WrapDisplayModel
     * payloads; these pass at runtime whatever the element type, so a wrong element type fails
     * only where elements are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // The type of value depends on mode: 0 takes a nullable Triple of box list, BoxConfiguration
        // and String; 1, 2, 4, 5 and 6 take a nullable WrapDisplayModel; 3 takes a Pair with a
        // String first; any other mode takes a String. A mismatched payload throws
        // ClassCastException.
        when (this@PoiDetailsFragmentCallback.mode) {
            0 -> {
                val triple = value as Triple<*, *, *>?
                fragment.binding.pullToRefresh.isRefreshing = false
                if (triple != null) {
                    // Set only when the attached-adapter path below sends the screen view, so the
                    // later tracking call skips it and each delivery is tracked once.
                    var screenTracked = false
                    fragment.binding.poiDetailsBoxList.makeVisible()
                    with(fragment.binding.poiDetailsBoxList) {
                        // With no adapter on the RecyclerView, one is built or reused and then
                        // attached; otherwise the attached adapter is updated in place.
                        if (isAdapterNull()) {
                            val currentAdapter = fragment.boxAdapter
                            // An existing fragment.boxAdapter is updated and reattached instead of
                            // being rebuilt.
                            if (currentAdapter == null) {
                                // A null third dimension becomes 1, and a null context gives (1,
                                // 1, 1); for example (1080, 2200, null) becomes (1080, 2200, 1).
                                val displayDimensions =
                                    context?.getDisplayDimensions(fragment.getActivityHeight())
                                        ?.let { Triple(it.first, it.second, it.third ?: 1) }
                                        ?: Triple(1, 1, 1)
                                // The lambda in the last argument tracks EventTrackDisplayModel
                                // events, sends BoxDisplayModel events to BoxClickHandler and
                                // ignores any other type; the mode 7 callback ends in the else
                                // branch, so it must be given a String.
                                fragment.boxAdapter = BoxDisplayModelAdapter(
                                    triple.first as List<BoxDisplayModel>,
                                    triple.third as String?,
                                    fragment.viewModel::onBoxSelectedAction,
                                    fragment::loadAd,
                                    fragment.viewModel.onDemandBoxes,
                                    fragment.viewModel::resetOnDemandMap,
                                    fragment.viewLifecycleOwner,
                                    displayDimensions,
                                    PoiDetailsFragmentCallback(fragment, 7),
                                    { event -> if (event is EventTrackDisplayModel) fragment.trackEvent(event) else if (event is BoxDisplayModel) BoxClickHandler(fragment.viewModel)(event) }
                                ).apply {
                                    configuration = triple.second as BoxConfiguration
                                }
                            } else {
                                currentAdapter.updateData(
                                    triple.first as List<BoxDisplayModel>,
                                    triple.second as BoxConfiguration,
                                    triple.third as String?,
                                    fragment.viewModel.isLoadingData,
                                    null
                                )
                            }
                            // fragment.boxAdapter is read again here, so the newly built adapter
                            // and the reused one are both attached the same way, each with a new
                            // LinearLayoutManager.
                            fragment.boxAdapter?.let {
                                setupRecyclerView(LinearLayoutManager(context), it, true)
                            }
                            (triple.second as BoxConfiguration).hasToScroll
                        } else {
                            (adapter as? BoxDisplayModelAdapter)?.updateData(
                                triple.first as List<BoxDisplayModel>,
                                triple.second as BoxConfiguration,
                                triple.third as String?,
                                fragment.viewModel.isLoadingData,
                                null
                            )
                            // Only this path tracks the screen early, and only while isLoadingData
                            // is still true; analyticsScreen components that are not Strings throw
                            // here.
                            if (fragment.viewModel.isLoadingData) {
                                screenTracked = true
                                val screen = fragment.viewModel.analyticsScreen
                                fragment.trackScreenView(
                                    AnalyticsAppStructure.PoiDetails(
                                        screen.first as String,
                                        screen.second as String
                                    )
                                )
                            }
                        }
                    }

                    // An interstitial is requested on every non-null delivery, using the
                    // fragment's ads screen name and content URL. Ad targeting values come from
                    // the current conditions as strings, or are null when there are no current
                    // conditions.
                    BaseFragment.showInterstitial(
                        fragment,
                        AdsParamDisplayModel(
                            "inter",
                            fragment.getConfigAdsView().screenName,
                            emptyList(),
                            "0",
                            fragment.getConfigAdsView().contentUrl,
                            fragment.viewModel.currentConditions?.adTargeting?.mapValues { it.value.toString() },
                            interBehaviour = "details_section"
                        )
                    )

                    val screen = fragment.viewModel.analyticsScreen
                    // Covers every case where the branch above did not track the screen, so each
                    // non-null delivery sends exactly one PoiDetails screen view.
                    if (!screenTracked) fragment.trackScreenView(
                        AnalyticsAppStructure.PoiDetails(
                            screen.first as String,
                            screen.second as String
                        )
                    )

                    // Clearing isLoadingData means later deliveries through the attached-adapter
                    // path no longer track early unless the flag is set to true again.
                    fragment.viewModel.isLoadingData = false
                    fragment.isPremium = false
                } else {
                    // A null payload only hides the list; the adapter, flags and analytics stay
                    // untouched.
                    fragment.binding.poiDetailsBoxList.setGone()
                }
            }
            // Modes 1, 2, 4, 5 and 6 share one shape: the payload goes to the matching loader of
            // the adapter on poiDetailsBoxList. If no BoxDisplayModelAdapter is attached, takeIf
            // yields null; if the payload is null, let is skipped. Either way the value is dropped
            // without error.
            1 ->
                value.let { it as WrapDisplayModel<*>? }.run {
                    with(this@PoiDetailsFragmentCallback.fragment.binding) {
                        (poiDetailsBoxList.adapter)
                            .takeIf { it is BoxDisplayModelAdapter }
                            ?.run { this as BoxDisplayModelAdapter }
                            ?.apply {
                                // Narrows the element type to HourComponentDisplayModel without a
                                // runtime check.
                                this@run?.let { loadHoursOnDemand(it as WrapDisplayModel<HourComponentDisplayModel>) }
                            }
                    }
                }
            2 ->
                value.let { it as WrapDisplayModel<*>? }.run {
                    with(this@PoiDetailsFragmentCallback.fragment.binding) {
                        (poiDetailsBoxList.adapter)
                            .takeIf { it is BoxDisplayModelAdapter }
                            ?.run { this as BoxDisplayModelAdapter }
                            ?.apply {
                                this@run?.let { loadDaysOnDemand(it as WrapDisplayModel<DayComponentDisplayModel>) }
                            }
                    }
                }
            // Unlike the other modes, the cast here is non-null, so a null payload throws. Only
            // the first element is read, as the custom toolbar text.
            3 ->
                value.let { it as Pair<*, *> }.run {
                    with(this@PoiDetailsFragmentCallback.fragment.viewModel) {
                        // A back icon wired to PoiDetailsActionLambda mode 7 is passed only when
                        // toolbarEnabled is false; otherwise the icon is null.
                        publishToolbarState(
                            ToolbarType.Custom(this@run.first as String),
                            if (!toolbarEnabled) ToolbarIconType.Back(PoiDetailsActionLambda(this, 7)) else null,
                            title = "city"
                        )
                    }
                }
            4 ->
                value.let { it as WrapDisplayModel<*>? }.run {
                    with(this@PoiDetailsFragmentCallback.fragment.binding) {
                        (poiDetailsBoxList.adapter)
                            .takeIf { it is BoxDisplayModelAdapter }
                            ?.run { this as BoxDisplayModelAdapter }
                            ?.apply {
                                this@run?.let { loadMoonOnDemand(it) }
                            }
                    }
                }
            5 ->
                value.let { it as WrapDisplayModel<*>? }.run {
                    with(this@PoiDetailsFragmentCallback.fragment.binding) {
                        (poiDetailsBoxList.adapter)
                            .takeIf { it is BoxDisplayModelAdapter }
                            ?.run { this as BoxDisplayModelAdapter }
                            ?.apply {
                                this@run?.let { loadSkiNearbyStationsOnDemand(it) }
                            }
                    }
                }
            6 ->
                value.let { it as WrapDisplayModel<*>? }.run {
                    with(this@PoiDetailsFragmentCallback.fragment.binding) {
                        (poiDetailsBoxList.adapter)
                            .takeIf { it is BoxDisplayModelAdapter }
                            ?.run { this as BoxDisplayModelAdapter }
                            ?.apply {
                                this@run?.let { loadHistoricOnDemand(it) }
                            }
                    }
                }
            else -> value.let { it as String }.run {
                // Sends a Module event under the first analyticsScreen component, passing the
                // delivered string as the third argument; a null or non-String payload throws
                // before tracking.
                this@PoiDetailsFragmentCallback.fragment.trackIntelligentEvent(
                    IntelligentEventDisplayModel(
                        this@PoiDetailsFragmentCallback.fragment.viewModel.analyticsScreen.first as String,
                        EventType.Module,
                        this@run
                    )
                )
            }
        }
    }
}
