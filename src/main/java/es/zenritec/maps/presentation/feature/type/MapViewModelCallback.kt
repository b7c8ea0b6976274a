/*
 * Routes an untyped callback argument to one MapViewModel reaction chosen by the integer mode,
 * casting the argument to the type that reaction expects. Mode 0 fetches weather for a POI id and
 * chains a mode 4 instance, which loads the result into the POI models. Modes 1 and 2 both update
 * the secondary POI, mode 3 flags a layer error, and mode 5 or any other mode sets the map URL.
 */
package es.zenritec.maps.presentation.feature.type

import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.coretemp.presentation.helpers.MapHelper
import kotlinx.coroutines.flow.update

// the mode selects which view model reaction this callback performs
class MapViewModelCallback(private val viewModel: MapViewModel, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            // Here p1 must be a String, or the cast throws ClassCastException. No error callback
            // is passed.
            0 -> viewModel.getWeatherByPoiId(
                poiId = p1 as String,
                callback = MapViewModelCallback(viewModel, 4),
                onError = null,
            )

            1 -> viewModel.updateSecondaryPoi(weatherPoi = p1 as WeatherPoi)

            2 -> viewModel.updateSecondaryPoi(weatherPoi = p1 as WeatherPoi)
            // onLayerError is set in the UI state before the layer incentive is shown.
            3 -> {
                viewModel.uiStateFlow.update { it.copy(onLayerError = true) }
                viewModel.showLayerIncentive()
            }

            4 -> viewModel.setPoiModels(
                weatherPoi = p1 as WeatherPoi,
                isStartedByUser = false,
                coordinatesToDownload = null,
            )
            // The given string goes into lastError and is then published as mapUrl, so both hold
            // the same value.
            5 -> {
                viewModel.lastError = p1 as String
                viewModel.uiStateFlow.update { it.copy(mapUrl = viewModel.lastError) }
            }

            else -> {
                // For any mode other than 0 to 5, p1 is ignored and the URL is built from the
                // current map center.
                viewModel.lastError = MapHelper.buildMapUrl(viewModel.coordMapCenter)
                viewModel.uiStateFlow.update { it.copy(mapUrl = viewModel.lastError) }
            }
        }
    }
}
