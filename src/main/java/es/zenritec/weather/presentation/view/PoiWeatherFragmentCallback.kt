/*
 * Routes each observed value to one of several UI updates of a POI weather fragment, chosen by the
 * integer kind given at construction. The instance is itself a function of Any?, so it can be
 * passed wherever a listener or observer is expected. invoke casts the value to the type its
 * branch expects, then changes the fragment's views, adapters, map WebView or view model state.
 * Map scripts sent through runMapScript wait until the view model reports pageFinished, while kind
 * 5 loads scripts only before that. Kinds 9 and 10 are listeners handed to the tab adapter and the
 * POI adapter, which kinds 2 and 0 build.
 */
package es.zenritec.weather.presentation.view

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.clima.weatherapp.R
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.coretemp.presentation.adapter.TabComponentAdapter
import es.zenritec.coretemp.presentation.adapter.poiweather.PoiWeatherAdapter
import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.coretemp.presentation.analytics.model.ScreenViewDisplayModel
import es.zenritec.coretemp.presentation.extensions.setGone
import es.zenritec.coretemp.presentation.extensions.setInvisible
import es.zenritec.coretemp.presentation.extensions.isAdapterNull
import es.zenritec.coretemp.presentation.extensions.makeVisible
import es.zenritec.coretemp.presentation.extensions.setupRecyclerView
import es.zenritec.coretemp.presentation.model.boxes.WeatherListPoiDisplayModel
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiContentType
import es.zenritec.coretemp.presentation.model.customview.ImageInfoDisplayModel
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TabComponentDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TabTypeDisplayModel
import es.zenritec.coretemp.presentation.model.filter.SelectedFilterDisplayModel
import es.zenritec.coretemp.presentation.model.map.PoiCoords
import es.zenritec.coretemp.presentation.model.map.PoiMapDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.coretemp.presentation.view.customview.GridDivider
import es.zenritec.coretemp.presentation.view.feature.maps.PoiMap
import es.zenritec.coretemp.presentation.view.feature.sortdialog.model.SelectedSortTypeDisplayModel
import kotlinx.coroutines.flow.update

// Observer callbacks of PoiWeatherFragment, selected by kind.
class PoiWeatherFragmentCallback(
    private val fragment: PoiWeatherFragment<*>,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Each kind from 0 to 13 has its own branch, and any other kind reads the value as a map zoom
     * level. A value of the wrong type makes the cast throw. Null is tolerated only by branches
     * that cast to a nullable type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null list is ignored entirely. A non-empty list hides the info container, and
                // an empty one releases ad views with false and leaves the container as it is.
                val freshData = value as List<WeatherPoiContentType>?
                freshData?.let { list ->
                    if (list.isNotEmpty()) {
                        fragment.binding.infoLayoutContainer.setGone()
                    } else {
                        fragment.releaseAdViews(false)
                    }
                    // The adapter is created only for the first list, and later emissions only
                    // replace its data. It gets kind 10 as its listener for loading more rows and
                    // is stored in both adapter fields before it is attached to the list.
                    if (fragment.binding.poiList.isAdapterNull()) {
                        fragment.poiAdapter = PoiWeatherAdapter(
                            fragment::selectPoi,
                            PoiAdBoundFunction(fragment),
                            PoiWeatherFragmentCallback(fragment, 10),
                        )
                        fragment.adapter = fragment.poiAdapter
                        fragment.binding.poiList.adapter = fragment.poiAdapter
                    }
                    // A fresh mutable copy is assigned on every emission. Kind 10 appends a
                    // Loading row only when dataList can be cast to MutableList.
                    fragment.poiAdapter?.dataList = list.toMutableList()
                }
            }
            1 -> {
                // Centering runs only once the map page has finished, with the coordinates sent as
                // JSON. Null coordinates are dropped.
                val location = value as PoiCoords?
                if (fragment.viewModel.pageFinished && location != null) {
                    fragment.runMapScript(
                        "center",
                        fragment.gson.toJson(location),
                    )
                }
            }
            2 -> {
                (value as List<TabTypeDisplayModel>?)?.let { weatherComponents ->
                    // The divider of the previous tab set is replaced, not stacked.
                    if (fragment.binding.tabOptions.itemDecorationCount > 0) fragment.binding.tabOptions.removeItemDecorationAt(0)
                    // The divider is built from the tab count, so it is rebuilt for every tab
                    // list, even when the adapter already exists.
                    fragment.binding.tabOptions.addItemDecoration(
                        GridDivider(
                            orientation = GridDivider.Orientation.Horizontal(
                                weatherComponents.size,
                                fragment.resources.getDimensionPixelSize(R.dimen.default_x_med_dim),
                            ),
                            divider = ContextCompat.getDrawable(
                                fragment.binding.tabOptions.context,
                                R.drawable.divider,
                            ),
                        ),
                    )
                    // For the first tab list, the adapter gets kind 9 as its click listener. The
                    // grid gets one span per tab with vertical scrolling turned off, so all tabs
                    // share a single row: for example, three tabs give three spans.
                    if (fragment.binding.tabOptions.isAdapterNull()) {
                        fragment.tabAdapter = TabComponentAdapter(
                            listener = PoiWeatherFragmentCallback(fragment, 9),
                        ).also {
                            it.dataList = weatherComponents
                        }
                        fragment.binding.tabOptions.setupRecyclerView(
                            layoutManager = object : GridLayoutManager(
                                fragment.context,
                                weatherComponents.size,
                            ) {
                                override fun canScrollVertically() = false
                            },
                            adapter = fragment.tabAdapter!!,
                            hasFixedSize = false,
                        )
                    } else {
                        // A new layout manager is built with the new tab count as its span count,
                        // so the row keeps one column per tab when the set changes, for example
                        // from four tabs to three.
                        fragment.tabAdapter?.dataList = weatherComponents
                        fragment.binding.tabOptions.layoutManager = object : GridLayoutManager(
                            fragment.context,
                            weatherComponents.size,
                        ) {
                            override fun canScrollVertically() = false
                        }
                    }
                }
            }
            3 -> {
                // infoLayout is hidden for every info type, null included. EmptyData hides the
                // map-side views when the map is shown and displays the no-results image. Any
                // other type, or null, restores those map views and hides the no-results layout.
                val infoType = value as ImageInfoType?
                fragment.binding.infoLayout.setGone()
                if (infoType == ImageInfoType.EmptyData) {
                    if (fragment.viewModel.uiState.value.showMap) {
                        fragment.binding.adView.setGone()
                        fragment.binding.trackMapWebview.setGone()
                        fragment.binding.copyright.setGone()
                    }
                    fragment.binding.poiWeatherInfoLayout.apply {
                        makeVisible()
                        setImageInfoDisplayModel(ImageInfoDisplayModel(
                            image = R.drawable.icon_search_no_results,
                            sideMargin = R.dimen.image_info_layout_max_side_margin,
                            title = fragment.getString(R.string.errors_search_no_results_title),
                            subtitle = fragment.getString(R.string.errors_search_no_filtered_results_desc),
                        ))
                    }
                } else {
                    if (fragment.viewModel.uiState.value.showMap) {
                        fragment.binding.adView.makeVisible()
                        fragment.binding.trackMapWebview.makeVisible()
                        fragment.binding.copyright.makeVisible()
                    }
                    fragment.binding.poiWeatherInfoLayout.setGone()
                }
            }
            4 -> {
                try {
                    // A null value leaves invoke through the elvis return without sorting. Any
                    // exception thrown while applying the sort is recorded to Crashlytics and
                    // swallowed, so the observer keeps running.
                    fragment.viewModel.onSortSelected(value as String? ?: return)
                } catch (ex: Exception) {
                    Firebase.crashlytics.recordException(ex)
                }
            }
            5 -> {
                val script = value as String
                // Scripts load straight into the WebView only before the page has finished. After
                // that, map calls go through runMapScript. An empty script is ignored, and value must
                // be a non-null String.
                if (script.isNotEmpty() && !fragment.viewModel.pageFinished) {
                    // The WebView is looked up by mapId, and the load is skipped when the lookup
                    // returns null.
                    val webView = PoiMap.getWebView(fragment.mapId)
                    webView?.loadUrl(script)
                }
            }
            6 -> {
                // Switches between map and list mode. Map mode shows the multi ad and re-shows the
                // selected POI from uiState. List mode releases ad views with true and shows an
                // interstitial ad before the views are swapped.
                val withMap = value as Boolean
                if (withMap) {
                    fragment.showMultiAd()
                    fragment.showSelectedPoi(fragment.viewModel.uiState.value.selectedPoi)
                } else {
                    fragment.releaseAdViews(true)
                    fragment.showInterstitialAd()
                }
                with(fragment.binding) {
                    if (withMap) {
                        adView.makeVisible()
                        poiList.setGone()
                        // In list mode the WebView is made invisible rather than gone.
                        PoiMap.getWebView(fragment.mapId)?.makeVisible()
                        poiListSelected.makeVisible()
                        copyright.makeVisible()
                        if (fragment.viewModel.uiState.value.showErrorMap) {
                            noDataContainer.makeVisible()
                        }
                        // In map mode the no-results layout follows infoType. In list mode it
                        // appears only when poiData is null or empty, and it is not hidden
                        // otherwise.
                        if (fragment.viewModel.uiState.value.infoType is ImageInfoType.EmptyData) {
                            poiWeatherInfoLayout.makeVisible()
                        } else {
                            poiWeatherInfoLayout.setGone()
                        }
                    } else {
                        adView.setGone()
                        poiList.makeVisible()
                        if (fragment.viewModel.uiState.value.poiData.isNullOrEmpty()) {
                            poiWeatherInfoLayout.makeVisible()
                        }
                        PoiMap.getWebView(fragment.mapId)?.setInvisible()
                        noDataContainer.setGone()
                        poiListSelected.setGone()
                        copyright.setGone()
                    }
                }
                // The screen view is tracked again on a mode switch only after a first structure
                // exists, which kind 11 creates. The sponsor is read from sponsorState at this
                // moment.
                if (fragment.analyticsStructure != null) {
                    val structure = fragment.viewModel.buildAnalyticsStructure(
                        fragment.viewModel.sponsorState.value as SponsorDisplayModel?,
                    )
                    fragment.trackScreenView(structure)
                    fragment.analyticsStructure = structure
                }
            }
            7 -> {
                // The selection is drawn only in map mode. In list mode, kind 6 draws it from
                // uiState when the map is shown again.
                val selectedPoi = value as WeatherPoiContentType.Poi?
                if (fragment.viewModel.uiState.value.showMap) {
                    fragment.showSelectedPoi(selectedPoi = selectedPoi)
                }
            }
            8 -> {
                // True shows the loading overlay in place of the selected-POI view, and for SKI
                // the overlay height is first set to the ski box dimension. False only hides the
                // overlay and leaves poiListSelected as it is.
                val artificialNieve = value as Boolean
                if (artificialNieve) {
                    fragment.binding.poiListSelected.setInvisible()
                    if (fragment.viewModel.poiType == "SKI") {
                        val height = fragment.resources
                            .getDimensionPixelSize(R.dimen.weather_list_ski_box_height)
                        val layoutParam = fragment.binding.loadingMapContainer.layoutParams
                        layoutParam.height = height
                        fragment.binding.loadingMapContainer.layoutParams = layoutParam
                    }
                    fragment.binding.loadingMapContainer.makeVisible()
                } else {
                    fragment.binding.loadingMapContainer.setGone()
                }
            }
            9 -> {
                val tabType = value as TabTypeDisplayModel
                // Action and label tell filter or sort taps apart from view switches. For example,
                // Map gives action access_view, no label and view map, while Sort gives
                // access_filter, label access_filter_order_order and no view.
                val action = if (tabType != TabTypeDisplayModel.Filter && tabType != TabTypeDisplayModel.Sort) {
                    "access_view"
                } else {
                    "access_filter"
                }
                val label = when (tabType) {
                    TabTypeDisplayModel.Filter -> "access_filter_options"
                    TabTypeDisplayModel.Sort -> "access_filter_order_order"
                    else -> null
                }
                val view = when (tabType) {
                    TabTypeDisplayModel.Map -> "map"
                    TabTypeDisplayModel.List -> "list"
                    else -> null
                }
                // The screen name comes from an analytics structure built without a sponsor.
                // Section and category follow poiType: BEACHES gives forecast and beach, SKI gives
                // activities and ski, and anything else gives activities and waterSports.
                val screenView: ScreenViewDisplayModel = fragment.viewModel.buildAnalyticsStructure(null).displayModel
                val section = if (fragment.viewModel.poiType == "BEACHES") "forecast" else "activities"
                val category = when (fragment.viewModel.poiType) {
                    "BEACHES" -> "beach"
                    "SKI" -> "ski"
                    else -> "waterSports"
                }
                fragment.trackEvent(
                    EventTrackDisplayModel(
                        "click",
                        "access",
                        action,
                        screenView.screenName,
                        null,
                        null,
                        null,
                        null,
                        section,
                        "forecast",
                        category,
                        "home",
                        view,
                        label,
                    ),
                )
                // Screen tracking is turned off before the navigation or state change below.
                // Filter falls back to a new filter for the current poiType, and Sort falls back
                // to alphabetical_order when no sort type is set.
                fragment.shouldTrackScreen = false
                val vm = fragment.viewModel
                when (tabType) {
                    TabTypeDisplayModel.Filter -> {
                        val filter = vm.selectedFilter ?: SelectedFilterDisplayModel(vm.poiType)
                        vm.screenFlow.value = ScreenFlowStatus.FilterFlow.ShowFilter(filter)
                    }
                    TabTypeDisplayModel.Sort -> {
                        val sort = SelectedSortTypeDisplayModel(
                            vm.poiType,
                            vm.sortType?.sortType ?: "alphabetical_order",
                        )
                        vm.screenFlow.value = ScreenFlowStatus.SortFlow.ShowDialogFlow(sort)
                    }
                    TabTypeDisplayModel.List -> {
                        val tabs = when (vm.poiType) {
                            "SKI" -> TabComponentDisplayModel.SkiList.tabs
                            "BEACHES" -> TabComponentDisplayModel.BeachList.tabs
                            else -> TabComponentDisplayModel.SeaSportsList.tabs
                        }
                        // List mode sets showMap to false and swaps the tab set in a single state
                        // update.
                        vm.mutableState.update { it.copy(showMap = false, tabComponents = tabs) }
                    }
                    TabTypeDisplayModel.Map -> {
                        val tabs = when (vm.poiType) {
                            "SKI" -> TabComponentDisplayModel.SkiMap.tabs
                            "BEACHES" -> TabComponentDisplayModel.BeachMap.tabs
                            else -> TabComponentDisplayModel.SeaSportsMap.tabs
                        }
                        // Map mode swaps the tabs at once but sets showMap to true only when
                        // infoType is null or EmptyData. With any other info type the map stays
                        // hidden.
                        vm.mutableState.update { it.copy(tabComponents = tabs) }
                        if (vm.uiState.value.infoType == null ||
                            vm.uiState.value.infoType is ImageInfoType.EmptyData
                        ) {
                            vm.mutableState.update { it.copy(showMap = true) }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            10 -> {
                value as WeatherListPoiDisplayModel
                // Loading more is skipped while a load is running. Otherwise a Loading row is
                // appended to the adapter data and the ad position is recomputed before
                // loadPois(null) is called.
                if (!fragment.viewModel.loadingMore) {
                    (fragment.poiAdapter?.dataList as? MutableList)?.add(WeatherPoiContentType.Loading)
                    val vm = fragment.viewModel
                    if (!vm.loadingMore) {
                        val pois = vm.uiState.value.poiData?.toMutableList() ?: ArrayList()
                        vm.lastAdIndex = pois.indexOfLast { it is WeatherPoiContentType.Ad }
                        // adOffset is 1 when there are no POIs, and otherwise the last ad index
                        // modulo 5. A last ad at index 12 gives 2, and a non-empty list with no ad
                        // gives -1 % 5, which is -1 in Kotlin.
                        vm.adOffset = if (pois.isEmpty()) 1 else vm.lastAdIndex % 5
                        vm.loadPois(null)
                    }
                }
            }
            11 -> {
                // The first screen view is tracked once, on the first sponsor emission, null
                // included. Later sponsors do not trigger tracking here.
                val sponsor = value as SponsorDisplayModel?
                if (fragment.analyticsStructure == null) {
                    val structure = fragment.viewModel.buildAnalyticsStructure(sponsor)
                    fragment.trackScreenView(structure)
                    fragment.analyticsStructure = structure
                }
            }
            12 -> {
                // Shows or hides the no-data container straight from the flag, and a null value
                // throws at the cast.
                if (value as Boolean) {
                    fragment.binding.noDataContainer.makeVisible()
                } else {
                    fragment.binding.noDataContainer.setGone()
                }
            }
            13 -> {
                val newPoiMapList = value as PoiMapDisplayModel
                // Before the page finishes, the POIs are dropped rather than queued. After that,
                // the current position is sent first while currentPositionLoaded is false, then
                // the POIs as JSON. When a POI is selected, this one update is skipped and the
                // poiSelected flag is cleared.
                if (fragment.viewModel.pageFinished) {
                    if (!fragment.viewModel.poiSelected) {
                        if (!fragment.viewModel.currentPositionLoaded) {
                            fragment.runMapScript(
                                "currentPosition",
                                fragment.gson.toJson(fragment.viewModel.currentLocationPoi),
                            )
                        }
                        fragment.runMapScript(
                            "pois",
                            fragment.gson.toJson(newPoiMapList),
                        )
                    } else {
                        fragment.viewModel.poiSelected = false
                    }
                }
            }
            else -> {
                // Any kind outside 0 to 13 treats the value as a zoom level, sent as its decimal
                // string once the page has finished. A null value is ignored.
                val zoom = value as Int?
                if (fragment.viewModel.pageFinished && zoom != null) {
                    fragment.runMapScript("zoom", zoom.toString())
                }
            }
        }
    }
}
