/*
 * Routes one result into PoiWeatherViewModel state, picking the handling from the fixed `branch`
 * set at construction rather than from the value's type. Each branch casts `p1` to the type that
 * branch expects, so a mismatched value throws ClassCastException. Branch 0 hands a POI and type
 * pair to a coroutine, branch 1 shows the POI, branch 2 flags an error, branch 3 loads a received
 * map URL, and any other branch falls back to a map built around `coordMapCenter`. The map
 * branches write `pendingAction` first and then copy it into `loadMap`.
 */
package es.zenritec.weather.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.coretemp.presentation.helpers.MapHelper
import es.zenritec.coretemp.presentation.model.boxes.WeatherPoiContentType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PoiWeatherCallback(
    private val viewModel: PoiWeatherViewModel,
    private val branch: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {

        when (branch) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val result = p1 as Pair<WeatherPoi, PoiType>
                viewModel.viewModelScope.launch {
                    // The check runs in a coroutine, so `invoke` returns before `checkPoiType`
                    // finishes.
                    checkPoiType(result, viewModel)
                }

            }
            1 -> {
                val result = p1 as WeatherPoi

                // Prepare Poi data state
                val poiContent = WeatherPoiContentType.Poi(
                    viewModel.poiDisplayMapper
                        .toDisplayModel(
                            result to viewModel.poiType,
                        ),
                )

                // Update result
                viewModel.mutableState.update {
                    // Setting `isInit` to false ends the initial state once a POI is available.
                    it.copy(
                        selectedPoi = poiContent,
                        isInit = false,
                    )
                }
            }

            2 -> {
                val error = p1 as BaseError

                // Enable error flag to show an error
                viewModel.mutableState.update {
                    it.copy(isInit = false, hasError = true)
                }
            }
            3 -> {
                val result = p1 as String
                // Load the received map url
                viewModel.pendingAction = result
                // `pendingAction` is assigned before `update`, and the lambda reads it on each
                // run, so a retried update still sees the new URL.
                viewModel.mutableState.update {
                    val mapUrl = viewModel.pendingAction

                    it.copy(loadMap = mapUrl)
                }
            }
            else -> {
                // Any branch value other than 0 to 3, including negative ones, lands here, and the
                // value is still expected to be a BaseError.
                val error = p1 as BaseError
                // Load default map center

                viewModel.pendingAction =
                    MapHelper
                        .buildMapUrl(
                            viewModel.coordMapCenter,
                        )
                viewModel.mutableState.update {
                    val mapUrl = viewModel.pendingAction
                    it.copy(
                        loadMap = mapUrl,
                    )
                }

            }
        }

    }
}
