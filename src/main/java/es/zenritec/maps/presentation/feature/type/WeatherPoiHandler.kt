/*
 * Receives a WeatherPoi for MapViewModel and uses the coordinates given at construction in one of
 * two ways, chosen by the mode.
 */
package es.zenritec.maps.presentation.feature.type

import es.zenritec.core.domain.model.GeoPosition
import es.zenritec.coretemp.domain.model.WeatherPoi

class WeatherPoiHandler(private val model: MapViewModel, private val coordinates: Pair<Number, Number>, private val mode: Int) : Function1<WeatherPoi, Unit> {
    override fun invoke(poi: WeatherPoi) {
        // Any mode other than 0 keeps the POI's own position. It passes the coordinates to
        // setPoiModels as the ones to download and marks the load as started by the user.
        when (mode) {
            0 -> model.updateSecondaryPoi(
                poi.copyWithPosition(
                    position = GeoPosition(
                        coordinates.first.toDouble().toString(),
                        coordinates.second.toDouble().toString(),
                        "",
                    ),
                ),
            )

            else -> model.setPoiModels(
                weatherPoi = poi,
                isStartedByUser = true,
                coordinatesToDownload = coordinates
            )
        }
    }
}
