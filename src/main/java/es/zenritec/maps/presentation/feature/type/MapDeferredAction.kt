/*
 * Wraps a target and an argument into a parameterless action whose branch is picked by type. Type
 * 0 centres a MapFragment's map on a POI position and refreshes it. Any other type records a newly
 * selected POI in a MapViewModel's UI state. Target and argument are cast unchecked, so a
 * mismatched pair fails with ClassCastException only when invoked.
 */
package es.zenritec.maps.presentation.feature.type

import es.zenritec.coretemp.presentation.model.display.common.SelectedPoiDisplayModel
import es.zenritec.coretemp.presentation.model.map.MapPoiDisplayModel
import kotlinx.coroutines.flow.update

/**
 * Deferred actions of the map screen; [type] selects which one runs.
 */
class MapDeferredAction(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : () -> Any {

    override fun invoke(): Any {
        when (type) {
            0 -> {
                val fragment = target as MapFragment
                // The position is serialised with the fragment's Gson and sent as the payload of a
                // "center" command before the refresh.
                val json = fragment.gson.toJson((argument as MapPoiDisplayModel).position)
                fragment.sendMapCommand("center", json)
                fragment.refreshMap()
                return Unit
            }
            else -> {
                val viewModel = target as MapViewModel
                viewModel.uiStateFlow.update { state ->
                    // Keep the previous poi as first and put the newly selected one second
                    val previous = state.poiPositions?.second
                    var current: MapPoiDisplayModel? = null
                    val selectedPoi = argument as SelectedPoiDisplayModel
                    val location = selectedPoi.location
                    // A selected POI without a location leaves current null, so the pair becomes
                    // (previous, null).
                    if (location != null) {
                        val name = selectedPoi.name
                        val code = selectedPoi.code
                        current = viewModel.mapPoiDisplayMapper.createPoiModel(
                            false, location.latitude, location.longitude, name, code
                        )
                    }
                    // Example: state (A, B) and a new selection C with a location gives (B, C),
                    // and A is dropped.
                    state.copy(poiPositions = Pair(previous, current))
                }
                return Unit
            }
        }
    }
}
