/*
 * Loads ski stations for a weather-of-places screen built on PoiWeatherViewModel. reload and
 * getData start a paged list request, taking 20 results from currentPage with the current sort,
 * and, in map mode, a request for every station with no page or sort. Each request hands
 * createSubscriber handler objects whose integer variants choose how completion, results and
 * errors are routed. applyArguments marks the type as "SKI" and then either resolves the sort
 * first or goes straight to the sponsor step. On first init it also sets the cluster options and
 * the map tabs. selectedFilter, sortType and currentPage are read when each request starts, not
 * when it is scheduled.
 */
package es.zenritec.ski.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.core.domain.extensions.allElementsNull
import es.zenritec.core.presentation.billing.BillingProvider
import es.zenritec.coretemp.domain.helper.FlavorProvider
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.interactor.GetSectionSponsorUseCase
import es.zenritec.coretemp.presentation.mapper.FilterDisplayMapper
import es.zenritec.coretemp.presentation.mapper.WeatherPoiDisplayMapper
import es.zenritec.coretemp.presentation.model.display.common.TabComponentDisplayModel
import es.zenritec.coretemp.domain.model.Pagination
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.recent.domain.interactor.SaveRecentUseCase
import es.zenritec.ski.domain.GetSkiStationsUseCase
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies every constructor argument, so the Triple<Double, Double, Int> passed as
 * coordMapCenter needs a binding in the graph.
 */
@HiltViewModel
class SkiViewModel @Inject constructor(
    private val skiStationsUseCase: GetSkiStationsUseCase,
    locationProvider: LocationProvider,
    weatherPoiDisplayMapper: WeatherPoiDisplayMapper,
    private val filterDisplayMapper: FilterDisplayMapper,
    getCurrentConditionUseCaseContract: GetCurrentConditionUseCaseContract,
    configurationUseCase: ConfigurationUseCase,
    saveRecentUseCase: SaveRecentUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
    coordMapCenter: Triple<Double, Double, Int>,
    flavorProvider: FlavorProvider,
    billingProvider: BillingProvider
) : es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel(
    locationProvider = locationProvider,
    getLocationCurrentConditionsUseCase = getCurrentConditionUseCaseContract,
    weatherPoiDisplayMapper = weatherPoiDisplayMapper,
    configurationUseCase = configurationUseCase,
    saveRecentUseCase = saveRecentUseCase,
    getSectionSponsorUseCase = getSectionSponsorUseCase,
    coordMapCenter = coordMapCenter,
    flavorProvider = flavorProvider,
    billingProvider = billingProvider
) {

    /**
     * A null onSuccess becomes a no-op, and fullReload is passed as isMapMode, so a full reload
     * also fetches the map set.
     */
    override fun reload(onSuccess: (() -> Unit)?, fullReload: Boolean) = getData(onSuccess ?: {}, fullReload)

    fun getData(callback: () -> Unit, isMapMode: Boolean) {
        viewModelScope.launch {
            // The default loader appears only while poiList is empty, for example on the first
            // load, not on reloads that already hold stations.
            if (poiList.isEmpty()) {
                showLoaderDefault()
            }

            // Map and list loads are separate child coroutines; neither waits for the other, so
            // their results can arrive in either order.
            if (isMapMode) {
                launch { getSkiStationsForMap(callback) }
            }
            launch {
                getSkiStationsForList(callback)
            }
        }
    }

    fun getSkiStationsForList(callback: () -> Unit) {
        viewModelScope.launch {
            val selectedFilter = filterDisplayMapper.toSelectedFilter(this@SkiViewModel.selectedFilter)
            // The invoker and error handler use variant 0 here and 1 in the map request, and the
            // result handler uses 1 here and 2 there; these numbers are all that separate the two
            // routings.
            skiStationsUseCase.getSkiStations(
                currentPage = currentPage,
                selectedFilter = selectedFilter,
                sortType = sortType,
                numResult = "20",
                createSubscriber(
                    OptionalCallbackInvoker(callback, 0),
                    SkiResultHandler(this@SkiViewModel, 1),
                    SkiErrorHandler(this@SkiViewModel, callback, 0)
                )
            )
        }
    }

    fun getSkiStationsForMap(callback: () -> Unit) {
        viewModelScope.launch {
            val selectedFilter = filterDisplayMapper.toSelectedFilter(this@SkiViewModel.selectedFilter)
            // The string "all", together with a null page and sort, asks for the whole filtered
            // set rather than one page.
            skiStationsUseCase.getSkiStations(
                currentPage = null,
                selectedFilter = selectedFilter,
                sortType = null,
                numResult = "all",
                createSubscriber(
                    OptionalCallbackInvoker(callback, 1),
                    SkiResultHandler(this@SkiViewModel, 2),
                    SkiErrorHandler(this@SkiViewModel, callback, 1)
                )
            )
        }
    }

    override fun applyArguments(arg: Any?) {
        // The base arguments are applied first, so the poiType assignment below overrides whatever
        // the base set.
        super.applyArguments(arg)
        poiType = "SKI"
        // Only when both selectedFilter and sortType are null is the sort resolved first, through
        // an action holding arg; otherwise the sponsor step runs at once with arg.
        if (listOf(selectedFilter, sortType).allElementsNull()) {
            resolveSortType(SkiRetryAction(this@SkiViewModel, arg, 0))
        } else {
            handleSponsorResult(arg)
        }

        // This runs only before init, so applying arguments again keeps the existing tabs and
        // cluster options.
        if (!uiState.value.isInit) {
            updateClusterOptions()
            mutableState.update { it.copy(tabComponents = TabComponentDisplayModel.SkiMap.tabs) }
        }

        // The map state is reset on every call, whichever branch ran above.
        resetMapState()
    }

    /** Cleared by the station handlers once a list result or error has arrived. */
    var isLoadingStations = false

    /** The list page the handler hands over (stations and pagination). */
    @Suppress("UNCHECKED_CAST")
    fun onListStationsLoaded(pair: Pair<*, *>) = handlePoiPage(pair as Pair<List<WeatherPoi>, Pagination?>)

    /** Every station at once, for the map pins. */
    @Suppress("UNCHECKED_CAST")
    fun onMapStationsLoaded(stations: List<*>) = setPois(stations as List<WeatherPoi>)

    /** The default loader, shown by the retry of a failed load. */
    fun showLoading() = showLoaderDefault()

    /** The page the list has reached, read by the retry of a failed load. */
    fun getCurrentPageIndex(): Int = currentPage

    /** Loads the stations (list and map) as the sort is resolved, then runs the action (the sponsor step). */
    fun launchDebounced(action: () -> Unit) = reload(action, true)

    override fun handleSponsorResult(sponsorResult: Any?) {
        (sponsorResult as? String)?.let {
            loadSponsor(it, SkiResultHandler(this@SkiViewModel, 0))
        }
    }
}
