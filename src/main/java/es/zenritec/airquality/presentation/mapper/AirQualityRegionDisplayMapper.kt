/*
 * Maps a domain region to its summary row. Name, station and id are copied unchanged, a null
 * air-quality text shows as "--", and the level is converted with the base mapper's toHealthType.
 */
package es.zenritec.airquality.presentation.mapper

import es.zenritec.airquality.domain.model.AirQualityRegion
import es.zenritec.airquality.presentation.model.AirQualityRegionDisplayModel
import javax.inject.Inject

class AirQualityRegionDisplayMapper @Inject constructor() : BaseAirQualityDisplayMapper<AirQualityRegion, AirQualityRegionDisplayModel>() {

    override fun toDisplayModel(dataModel: AirQualityRegion): AirQualityRegionDisplayModel {
        return AirQualityRegionDisplayModel(
            regionName = dataModel.name,
            airQuality = dataModel.airQuality ?: "--",
            level = dataModel.level.toHealthType(),
            stationName = dataModel.stationName,
            regionId = dataModel.regionId
        )
    }
}
