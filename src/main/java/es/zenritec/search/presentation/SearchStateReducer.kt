/*
 * Applies one kind of search event to the view model's state, chosen by caseIndex: a new location
 * POI, a page of search results, a search error, or a focus change. Result pages grow
 * searchResults and searchOffset in place and publish a copy to uiStateFlow, while location and
 * focus changes end in refreshPoiList.
 */
package es.zenritec.search.presentation

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel
import kotlinx.coroutines.flow.update

internal class SearchStateReducer(
    private val viewModel: SearchViewModel,
    private val caseIndex: Int
) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        when (caseIndex) {
            0 -> {
                val updatedPoi = action as PoiDisplayModel
                // Refreshes only when the location differs by equals, so a repeated identical
                // location causes no reload.
                if (updatedPoi != viewModel.suggestions.locationPoi) {
                    viewModel.suggestions.locationPoi = updatedPoi
                    viewModel.refreshPoiList()
                }
            }
            1 -> {
                val (requestString, response) = action as Pair<String, List<PoiDisplayModel>>
                // An empty page sets isRefreshing; for example, a page of 10 advances searchOffset
                // by 10, and an empty page by 0.
                viewModel.isRefreshing = response.isEmpty()
                viewModel.searchOffset += response.size
                // The empty-data state shows only when the page is empty and nothing has
                // accumulated; an empty later page takes the else branch and republishes the
                // existing results.
                if (viewModel.isRefreshing && viewModel.searchResults.isEmpty()) {
                    viewModel.uiStateFlow.update { uiState ->
                        uiState.copy(
                            infoType = ImageInfoType.EmptyData,
                            hasSearchQuery = viewModel.searchQuery.length > 0
                        )
                    }
                } else {
                    // New results are appended to the accumulated search results
                    viewModel.poiDisplayMapper.mapList(response).map {
                        it.apply {
                            // A POI already preselected is shown inactive.
                            isActive = !viewModel.preselectedPois.contains(it.code)
                        }
                    }.toCollection(viewModel.searchResults)
                    viewModel.uiStateFlow.update { uiState ->
                        uiState.copy(
                            poiListDisplayModel = viewModel.searchResults.toList(),
                            infoType = null,
                            hasSearchQuery = true
                        )
                    }
                }
            }

            2 -> {
                val error = action as BaseError
                viewModel.uiStateFlow.update { uiState ->
                    uiState.copy(
                        infoType = ImageInfoType.ErrorData,
                        hasSearchQuery = viewModel.searchQuery.length > 0
                    )

                }
            }

            else -> {
                val focus = action as Boolean
                viewModel.uiStateFlow.update { uiState ->
                    uiState.copy(
                        updateFocus = focus
                    )
                }
                // The manual POI is cleared before the refresh.
                viewModel.suggestions.manualPoi = null
                viewModel.refreshPoiList()
            }
        }
    }
}
