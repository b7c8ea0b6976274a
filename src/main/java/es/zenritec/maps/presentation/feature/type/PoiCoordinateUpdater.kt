/*
 * Takes a Poi and records its id and country region id on the view model. It then passes on a copy
 * whose position is replaced by the coordinates captured at construction.
 */
package es.zenritec.maps.presentation.feature.type

import es.zenritec.core.domain.extensions.findCountry
import es.zenritec.core.domain.model.GeoPosition
import es.zenritec.core.domain.model.Poi

class PoiCoordinateUpdater(
    private val viewModel: PoiMapViewModel,
    private val latitude: Double,
    private val longitude: Double,
) : Function1<Poi, Unit> {
    override fun invoke(poi: Poi) {
        viewModel.poiId = poi.id
        // regionName is empty when the POI has no regions or none of them is a country.
        viewModel.regionName = poi.regions?.findCountry()?.id.orEmpty()
        // Coordinates become strings through Double.toString, so 40.0 gives "40.0". The third
        // GeoPosition field is left empty.
        viewModel.updatePoi(
            poi = poi.copy(
                position = GeoPosition(
                    lat = latitude.toString(),
                    lon = longitude.toString(),
                    "",
                ),
            ),
        )
    }
}
