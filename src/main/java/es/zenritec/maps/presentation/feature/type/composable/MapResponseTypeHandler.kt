/*
 * Adapts the view model into a plain function value, so each map response it receives is forwarded
 * unchanged to onMapResponse.
 */
package es.zenritec.maps.presentation.feature.type.composable

import es.zenritec.coretemp.presentation.model.display.map.MapResponseType
import es.zenritec.maps.presentation.feature.type.PoiMapViewModel

internal class MapResponseTypeHandler(private val viewModel: PoiMapViewModel) : (MapResponseType) -> Unit {
    override fun invoke(responseType: MapResponseType) {
        viewModel.onMapResponse(responseType)
    }
}
