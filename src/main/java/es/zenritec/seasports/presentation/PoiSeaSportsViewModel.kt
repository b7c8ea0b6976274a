/*
 * Drives the sea-sports spot screen on top of the inherited POI weather view model. Arguments set
 * the sport type, the sort and the sponsor toolbar, and each reload asks one use case for the
 * spots in two shapes: a page of 20 for the list, published through a live data holder, and an
 * unpaged set that goes to the map pins. Both requests read the same inherited sport type, filter,
 * sort and current page. Each request reports errors with its own retry and calls the caller's
 * callback when it finishes, without waiting for the other.
 */
package es.zenritec.seasports.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.allElementsNull
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.helpers.SafeLiveData
import es.zenritec.coretemp.domain.model.Pagination
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.coretemp.presentation.mapper.FilterDisplayMapper
import es.zenritec.coretemp.presentation.mapper.WeatherPoiDisplayMapper
import es.zenritec.coretemp.presentation.model.display.common.TabComponentDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.WrapSponsorBundle
import es.zenritec.coretemp.presentation.model.customview.ToolbarIconType
import es.zenritec.coretemp.presentation.model.display.common.SponsorDisplayModel
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import es.zenritec.core.presentation.model.customview.ToolbarType
import es.zenritec.recent.domain.interactor.SaveRecentUseCase
import es.zenritec.seasports.domain.GetPoiSeaSportsUseCase
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Most constructor dependencies only pass through to PoiWeatherViewModel; this class keeps the
 * sea-sports use case and the filter mapper for its own two requests.
 */
@HiltViewModel
class PoiSeaSportsViewModel @Inject constructor(
    private val getPoiSeaSportsUseCase: GetPoiSeaSportsUseCase,
    locationProvider: LocationProvider,
    weatherPoiDisplayMapper: WeatherPoiDisplayMapper,
    private val filterDisplayMapper: FilterDisplayMapper,
    configurationUseCase: ConfigurationUseCase,
    getCurrentConditionUseCaseContract: GetCurrentConditionUseCaseContract,
    saveRecentUseCase: SaveRecentUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
    coordMapCenter: Triple<Double, Double, Int>,
    flavorProvider: FlavorProvider,
    billingProvider: BillingProvider,
) : PoiWeatherViewModel(
    locationProvider,
    getCurrentConditionUseCaseContract,
    weatherPoiDisplayMapper,
    configurationUseCase,
    saveRecentUseCase,
    getSectionSponsorUseCase,
    coordMapCenter,
    flavorProvider,
    billingProvider,
) {

    /**
     * Typed Any? so it carries the list request's raw result unchanged; readers must cast it, as
     * showSeaSportsPage does.
     */
    private val mutableSeaSportsLiveData = SafeLiveData<Any?>()
    val seaSportsLiveData get() = mutableSeaSportsLiveData


    /*
  * INIT
  */

    override fun applyArguments(args: Any?) {
        // Runs first so that the parent has applied its arguments before selectedFilter and
        // sortType are checked.
        super.applyArguments(args)
        // Only when neither a filter nor a sort type is set yet does the bundle supply the sport
        // type and the sort get resolved before the spots load and the sponsor is handled;
        // otherwise the current filter and sort are kept and the sponsor is handled at once.
        if (listOf(selectedFilter, sortType).allElementsNull()) {
            ((args as? WrapSponsorBundle<*>)?.bundle as String?)?.let {
                sportType = it
                // For example, a bundle of "surf" gives sportType "surf" and poiType
                // "SEA_SPORTS_SURF".
                poiType = "SEA_SPORTS_${it.uppercase()}"
            }
            resolveSortType(PoiRetryAction(this, args, 0))
        } else {
            handleSponsorResult(args)
        }

        // Cluster options and the sea-sports tabs are set up only while the state is not yet
        // initialised, but the map state below is reset on every call.
        if (!uiState.value.isInit) {
            updateClusterOptions()
            mutableState.update { currentState ->
                currentState.copy(tabComponents = TabComponentDisplayModel.SeaSportsMap.tabs)
            }
        }
        resetMapState()
    }

    /**
     * The sponsor's result is published with the toolbar (back icon while the toolbar is not
     * enabled), as PoiSeaSportsCallback case 0 does.
     */
    override fun handleSponsorResult(args: Any?) {
        (args as? WrapSponsorBundle<*>)?.target?.let { model ->
            loadSponsor(model) { sponsor ->
                publishToolbarState(ToolbarType.Custom(""), if (!toolbarEnabled) ToolbarIconType.Back { screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack } else null, sponsor = sponsor as SponsorDisplayModel?, title = "waterSports")
            }
        }
    }

    /**
     * A null onSuccess becomes a no-op, and fullReload decides whether the map request runs as
     * well.
     */
    override fun reload(onSuccess: (() -> Unit)?, fullReload: Boolean) = fetchPois(onSuccess ?: {}, fullReload)

    fun fetchPois(callback: () -> Unit, fetchSectionSponsors: Boolean) {
        // The loader is shown only when no spots are held yet, so refreshes over an existing list
        // keep it on screen.
        if (poiList.isEmpty()) {
            showLoaderDefault()
        }
        viewModelScope.launch {
            // When this is false, only the paged list is refreshed and the map pins stay as they
            // were.
            if (fetchSectionSponsors) {
                launch {
                    getSeaSportsMap(callback)
                }
            }
            launch {
                // Each request calls the callback from its own onFinished, so with both requests
                // running the callback can run twice.
                getSeaSportList(callback)
            }
        }
    }

    // Paged list of spots shown under the map
    private fun getSeaSportList(callback: () -> Unit) {
        viewModelScope.launch {
            // Differs from the map request only in maxResults "20" and fromBannerMap true.
            getPoiSeaSportsUseCase(
                sportType = sportType,
                page = currentPage,
                selectedFilter = filterDisplayMapper.toSelectedFilter(selectedFilter),
                sort = sortType,
                maxResults = "20",
                fromBannerMap = true,
                subscriber = createSubscriber(
                    onNext = { seaSports -> mutableSeaSportsLiveData.value = seaSports },
                    onError = { error -> postError("sea_sports_details", error, true) { getSeaSportList(callback) } },
                    onFinished = { callback() },
                ),
            )
        }
    }

    // Every spot, without paging, for the map markers
    private fun getSeaSportsMap(callback: () -> Unit) {
        viewModelScope.launch {
            getPoiSeaSportsUseCase(
                sportType = sportType,
                page = currentPage,
                selectedFilter = filterDisplayMapper.toSelectedFilter(selectedFilter),
                sort = sortType,
                maxResults = "all",
                fromBannerMap = false,
                subscriber = createSubscriber(
                    onNext = { seaSports -> showPoisOnMap(seaSports) },
                    onError = { error ->
                        postError("sea_sports_details_map", error, true) {
                            // The retry calls the same request again with the same callback, so a
                            // retry that succeeds still reaches the caller.
                            viewModelScope.launch { getSeaSportsMap(callback) }
                        }
                    },
                    onFinished = { callback() },
                ),
            )
        }
    }

    /** A list page (spots and pagination), as the list request hands it over, into the shown list. */
    @Suppress("UNCHECKED_CAST")
    fun showSeaSportsPage(seaSports: Any?) {
        // The cast checks only that the value is a Pair; its element types are not checked, and
        // any other value throws ClassCastException here.
        val (spots, pagination) = seaSports as Pair<List<WeatherPoi>?, Pagination?>
        // A null spot list becomes an empty list, so handlePoiPage always gets a list.
        handlePoiPage((spots ?: emptyList()) to pagination)
    }

    /** Every spot at once, for the map pins. */
    @Suppress("UNCHECKED_CAST")
    fun showPoisOnMap(seaSports: Any?) =
        setPois((seaSports as Pair<List<WeatherPoi>?, Pagination?>).first ?: emptyList())
}
