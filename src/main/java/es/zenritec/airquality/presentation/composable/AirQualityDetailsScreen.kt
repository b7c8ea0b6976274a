/*
 * Renders the air quality details screen from the view model's UI state. While loading it shows a
 * shimmer placeholder; otherwise it shows a lazy list that picks a row composable for each item by
 * its item type. Clicking a data row rewrites the view model's mutable state so that station's
 * expanded flag flips. The collected state then recomposes the list.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import es.zenritec.airquality.presentation.model.AirQualityCityDisplayModel
import es.zenritec.airquality.presentation.model.AirQualityItemType
import es.zenritec.airquality.presentation.model.AirQualityStationsDisplayModel
import es.zenritec.airquality.presentation.viewmodel.AirQualityDetailsViewModel
import es.zenritec.coretemp.presentation.compose.component.EltScreen

import kotlinx.coroutines.flow.update

@Composable
fun AirQualityDetailsScreen(viewModel: AirQualityDetailsViewModel) {
    EltScreen {
        // The state is collected only while the lifecycle is at least started, so updates made in
        // the background are picked up when the screen returns.
        val uiState = viewModel.uiState.collectAsStateWithLifecycle()
        if (uiState.value.isLoading) {
            AirQualityDetailShimmer()
        } else {
            LazyColumn(modifier = Modifier.fillMaxWidth().background(MaterialTheme.colors.surface)) {
                // With no key given, rows are identified by position in the list.
                items(uiState.value.airQualityData) { item ->
                    when (item.itemType) {
                        // Each item type must match its concrete model here, or the cast throws at
                        // composition.
                        AirQualityItemType.HEADER -> ItemAirQualityCityHeader(airQualityCityDisplayModel = item as AirQualityCityDisplayModel)
                        AirQualityItemType.EXPANDED -> ItemAirQualityHeaderStation(displayModel = item as AirQualityStationsDisplayModel)
                        AirQualityItemType.DATA -> ItemAirQualityDataStation(
                            displayModel = item as AirQualityStationsDisplayModel,
                            onClick = {
                                // Toggle the expanded state of the clicked station
                                viewModel.mutableUiState.update { state ->
                                    state.copy(airQualityData = state.airQualityData.map { itemAux ->
                                        if (itemAux is AirQualityStationsDisplayModel && itemAux == item) {
                                            // This negates the flag captured by the clicked row. A
                                            // later click on the recomposed row sees the new value
                                            // and flips it back.
                                            itemAux.copy(isExpanded = !item.isExpanded)
                                        } else {
                                            // Every other item, headers included, is kept as the
                                            // same instance.
                                            itemAux
                                        }
                                    })
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
