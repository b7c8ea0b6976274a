/*
 * Adapts the shared POI weather view model to beaches by fixing `poiType` and supplying the beach
 * list and beach map requests. `applyArguments` sets up the screen: it resolves the sort type or
 * loads the sponsor, fills in the first-time tabs and clusters, and resets the map. `getData`,
 * which `reload` also reaches, starts the list request and, if asked, the map request, each
 * through the use case with a subscriber built from three handler objects. The integer given to
 * each handler marks which request it serves. The small public methods at the end wrap base-class
 * steps with casts, so that code holding untyped results can call them.
 */
package es.zenritec.beaches.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import es.zenritec.beaches.domain.GetBeachesUseCase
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
import es.zenritec.weather.presentation.viewmodel.PoiWeatherViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BeachesViewModel @Inject constructor(
    private val beachesUseCase: GetBeachesUseCase,
    locationProvider: LocationProvider,
    weatherPoiDisplayMapper: WeatherPoiDisplayMapper,
    private val filterDisplayMapper: FilterDisplayMapper,
    configurationUseCase: ConfigurationUseCase,
    getCurrentConditionUseCaseContract: GetCurrentConditionUseCaseContract,
    saveRecentUseCase: SaveRecentUseCase,
    getSectionSponsorUseCase: GetSectionSponsorUseCase,
    coordMapCenter: Triple<Double, Double, Int>,
    flavorProvider: FlavorProvider,
    billingProvider: BillingProvider
) : PoiWeatherViewModel(
    locationProvider,
    getCurrentConditionUseCaseContract,
    weatherPoiDisplayMapper,
    configurationUseCase,
    saveRecentUseCase,
    getSectionSponsorUseCase,
    coordMapCenter,
    flavorProvider,
    billingProvider
) {

    /**
     * `poiType` is assigned after `super`, so it stays "BEACHES" whatever the base call sets.
     */
    override fun applyArguments(arguments: Any?) {
        super.applyArguments(arguments)
        poiType = "BEACHES"
        val filters = listOf(selectedFilter, sortType)
        // Example: with both `selectedFilter` and `sortType` null, the sort type is resolved
        // first, and `BeachesRetry` carries the arguments. If either one is set, the sponsor loads
        // straight from the arguments.
        if (filters.allElementsNull()) {
            resolveSortType(BeachesRetry(this, arguments, 0))
        } else {
            handleSponsorResult(arguments)
        }
        // Cluster options and the beach-map tabs are set only while the UI state is not yet init,
        // but `resetMapState` runs on every call.
        if (!uiState.value.isInit) {
            updateClusterOptions()
            _uiState.update { it.copy(tabComponents = TabComponentDisplayModel.BeachMap.tabs) }
        }
        resetMapState()

    }

    /**
     * Only a String argument loads a sponsor; any other value, including null, does nothing.
     */
    override fun handleSponsorResult(result: Any?) {
        (result as? String)?.let {
            loadSponsor(it, BeachesToolbarHandler(this, 0))
        }
    }

    /**
     * A null `onSuccess` becomes a no-op, and `fullReload` decides whether the map request runs as
     * well.
     */
    override fun reload(onSuccess: (() -> Unit)?, fullReload: Boolean) = getData(onSuccess ?: {}, fullReload)

    fun getData(onSuccess: () -> Unit, isLoadMap: Boolean) {
        viewModelScope.launch {
            // A reload while POIs are already present does not show the default loader.
            if (poiList.isEmpty()) {
                showLoaderDefault()
            }
            if (isLoadMap) {
                // `getBeachesMap` and `getBeachesList` each launch their own coroutine in
                // `viewModelScope` and return at once. Because of that, these async blocks end
                // without waiting for the requests, no Deferred is awaited, and the two requests
                // run independently.
                async {
                    getBeachesMap(
                        onSuccess
                    )
                }
            }
            async {
                getBeachesList(
                    onSuccess
                )
            }
        }
    }

    /**
     * Asks for page `currentPage` with 20 items and a paginator. The handlers get index 0 or 1,
     * while the map request uses 1 and 2, so the shared handler classes can tell the two requests
     * apart.
     */
    fun getBeachesList(onSuccess: () -> Unit) {
        viewModelScope.launch {
            beachesUseCase.getBeaches(
                page = currentPage, query = filterDisplayMapper.toSelectedFilter(selectedFilter),
                sort = sortType, items = "20",
                needPaginator = true,
                createSubscriber(
                    OptionalCallbackInvoker(onSuccess, 0),
                    BeachesToolbarHandler(this@BeachesViewModel, 1),
                    ErrorHandler(this@BeachesViewModel, onSuccess, 0)
                )
            )
        }
    }

    /**
     * The map request sends only the selected filter, with no page, sort or item count.
     */
    fun getBeachesMap(onSuccess: () -> Unit) {
        viewModelScope.launch {
            beachesUseCase.getBeachesMap(
                query = filterDisplayMapper.toSelectedFilter(selectedFilter), createSubscriber(
                    OptionalCallbackInvoker(onSuccess, 1),
                    BeachesToolbarHandler(this@BeachesViewModel, 2),
                    ErrorHandler(this@BeachesViewModel, onSuccess, 1)
                )
            )
        }
    }

    /** A list page (beaches and pagination), as the list request's handler hands it over. */
    @Suppress("UNCHECKED_CAST")
    fun showBeachesPage(page: Pair<*, *>) = handlePoiPage(page as Pair<List<WeatherPoi>, Pagination?>)

    /** Every beach at once, for the map pins. */
    @Suppress("UNCHECKED_CAST")
    fun showBeachesOnMap(beaches: List<*>) = setPois(beaches as List<WeatherPoi>)

    /** The page the list has reached, read by the retry of a failed load. */
    fun getCurrentPageIndex(): Int = currentPage

    /** The default loader, shown by the retry of a failed load. */
    fun showLoading() = showLoaderDefault()
}
