package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.core.domain.extensions.findRegionName
import es.zenritec.core.domain.model.Poi
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel.WidgetConfigUiState

import java.util.concurrent.Semaphore

import kotlinx.coroutines.flow.update

/**
 * Callback of [WidgetConfigViewModel]: with [id] 0 it receives a region id and loads its warnings;
 * otherwise it receives the selected [Poi], stores it and loads its warnings and days.
 */
class WidgetConfigCallback(
    private val viewModel: WidgetConfigViewModel,
    private val semaphore: Semaphore,
    private val id: Int,
) : (Any?) -> Unit {

    /**
     * The casts below throw ClassCastException if data does not match the id: a String is needed
     * for id 0 and a Poi for any other id.
     */
    override fun invoke(data: Any?) {
        when (id) {
            0 -> {
                val regionId = data as String
                viewModel.getWarnings(regionId, WidgetConfigSemaphoreLambda(viewModel, semaphore, 1))
            }
            else -> {
                val poi = data as Poi
                // A POI with no regions, or no region name, requests warnings with an empty
                // province id.
                val provinceId = poi.regionList?.findRegionName() ?: ""
                val township = poi.id

                viewModel.selectedPoiId = township

                // The selected POI is shown in search mode before its warnings and days are
                // requested. The two follow-up callbacks share the semaphore and use ids 2 and 3.
                viewModel.mutableUiState.update { state: WidgetConfigUiState ->
                    state.copy(
                        isSearchMode = true,
                        selectedPoi = viewModel.poiMapper.toDisplayModel(poi),
                    )
                }

                viewModel.getWarnings(provinceId, WidgetConfigSemaphoreLambda(viewModel, semaphore, 2))
                viewModel.getDays(
                    townshipId = township,
                    callback = WidgetConfigSemaphoreLambda(
                        viewModel = viewModel,
                        semaphore = semaphore,
                        id = 3
                    )
                )
            }
        }
    }
}
