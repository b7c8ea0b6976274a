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
    coordMapCenter: Triple<String, Double, Double>,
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
     * Filter and sort are resolved only when both are null. Otherwise the arguments are passed on
     * as a sponsor result.
     */
    override fun onInit(arguments: Any?) {
        super.onInit(arguments)
        // This is set after super.onInit, so it overrides any value the parent assigns there.
        poiType = "BEACHES"
        val filters = listOf(selectedFilter, sortType)
        if (filters.allElementsNull()) {
            resolveSortType(BeachesRetry(viewModel = this, arguments = arguments, callbackType = 0))
        } else {
            handleSponsorResult(arguments)
        }
        // The BeachMap tab is applied as the default only on the first setup, so later onInit
        // calls keep the current tab.
        if (!uiState.value.tabsInitialized) {
            setupTabs()
            _uiState.update { it.copy(tabType = TabComponentDisplayModel.BeachMap.instance) }
        }
        resetMapState()

    }

    /**
     * A non-String result is ignored and no sponsor is loaded.
     */
    override fun handleSponsorResult(result: Any?) {
        (result as? String)?.let {
            loadSponsor(it, BeachesToolbarHandler(viewModel = this, callbackType = 0))
        }
    }

    override fun getData(onSuccess: () -> Unit, isLoadMap: Boolean) {
        viewModelScope.launch {
            // The loader appears only when nothing is listed yet, so a reload or next page keeps
            // the current list visible.
            if (poiList.isEmpty()) {
                showLoaderDefault()
            }
            // The map is fetched only on request, but the list is always fetched. Both start
            // concurrently and share onSuccess, so it is handed to both requests' handlers.
            if (isLoadMap) {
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

    private fun getBeachesList(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // Pages hold 20 items and are selected by currentPage. Handler callbackType 0 marks
            // the list request.
            beachesUseCase.getBeaches(
                page = currentPage, query = filterDisplayMapper.toSelectedFilter(selectedFilter),
                sort = sortType, items = "20",
                needPaginator = true,
                createSubscriber(
                    SuccessHandler(onSuccess = onSuccess, callbackType = 0),
                    BeachesToolbarHandler(viewModel = this@BeachesViewModel, callbackType = 1),
                    ErrorHandler(viewModel = this@BeachesViewModel, onSuccess = onSuccess, callbackType = 0)
                )
            )
        }
    }

    private fun getBeachesMap(onSuccess: () -> Unit) {
        viewModelScope.launch {
            // The map uses the same filter but no page or sort. Handler callbackType 1 marks the
            // map request.
            beachesUseCase.getBeachesMap(
                query = filterDisplayMapper.toSelectedFilter(selectedFilter), createSubscriber(
                    SuccessHandler(onSuccess = onSuccess, callbackType = 1),
                    BeachesToolbarHandler(viewModel = this@BeachesViewModel, callbackType = 2),
                    ErrorHandler(viewModel = this@BeachesViewModel, onSuccess = onSuccess, callbackType = 1)
                )
            )
        }
    }
}
