/*
 * Routes an untyped argument to one PoiMapViewModel reaction chosen by the mode. Mode 0 looks up a
 * POI by id and chains a mode 1 instance, which records the POI's id and country region and passes
 * it to updatePoi. Modes 2 and 3 set mapUrl, taken from the argument or built from the map center,
 * and publish it to the UI state. Mode 4 shows a list of POIs, and any other mode shows an error.
 */
package es.zenritec.maps.presentation.feature.type

import es.zenritec.core.domain.extensions.findCountry
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.helpers.MapHelper
import kotlinx.coroutines.flow.update

// the mode selects which view model reaction this callback performs
class PoiMapViewModelCallback(private val viewModel: PoiMapViewModel, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> viewModel.getPoiLocationById(
                poiId = p1 as String,
                poiCallback = PoiMapViewModelCallback(viewModel, 1),
            )

            1 -> {
                (p1 as Poi).apply {
                    viewModel.poiId = id
                    // This is an empty string when no country region is found.
                    viewModel.regionName = regions?.findCountry()?.id.orEmpty()
                    viewModel.updatePoi(this)
                }
            }

            2 -> {
                viewModel.mapUrl = p1 as String
                // mapUrl is written first, so the state update reads the new value.
                viewModel.uiStateFlow.update {
                    it.copy(mapUrl = viewModel.mapUrl)
                }
            }
            3 -> {
                viewModel.mapUrl = MapHelper.buildMapUrl(viewModel.mapCenter)
                viewModel.uiStateFlow.update {
                    it.copy(mapUrl = viewModel.mapUrl)
                }
            }
            // The element type in List<Poi> is not checked at runtime, so a list of other items
            // fails only when an element is used.
            4 -> viewModel.showPois(pois = p1 as List<Poi>)
            else -> viewModel.showError()
        }
    }
}
