/*
 * Builds a Poi from a viewport item, using the base mapper's converters for geolocation, altitudes
 * and regions and passing a fixed false as the fifth argument.
 */
package es.zenritec.maps.data.mapper

import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.extensions.truncateDecimals
import es.zenritec.maps.data.model.ViewPortItemsEntity
import javax.inject.Inject

class MapViewPortEntityMapper @Inject constructor() :
    WeatherConditionsEntityMapper<ViewPortItemsEntity, Poi>() {

    public override fun map(dataModel: ViewPortItemsEntity): Poi {
        return Poi(
            dataModel.id,
            dataModel.url,
            dataModel.name,
            dataModel.type,
            false,
            geoLocation = toGeoPosition(dataModel.geoLocation).let {
                // After conversion, the coordinates are shortened with truncateDecimals. copy
                // keeps every other field of the converted position.
                it.copy(
                    latitude = it.latitude.truncateDecimals(),
                    longitude = it.longitude.truncateDecimals()
                )
            },
            altitudes = dataModel.altitudes.map { item -> toAltitude(item) },
            regionList = dataModel.regionList.map { item -> toRegion(item) }
        )
    }
}
