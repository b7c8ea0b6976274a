/*
 * Turns a region entity into the domain region, taking the name and region id from its point of
 * interest and the aqi, level and name from its single station.
 */
package es.zenritec.airquality.data.mapper

import es.zenritec.airquality.data.model.AirQualityRegionEntity
import es.zenritec.airquality.domain.model.AirQualityRegion
import es.zenritec.core.data.mapper.BaseEntityMapper
import java.util.Locale
import javax.inject.Inject

internal class AirQualityEntityMapper @Inject constructor() : BaseEntityMapper<AirQualityRegionEntity, AirQualityRegion>() {
    /**
     * The level is upper-cased and hyphens become underscores, so "moderate-high" gives
     * "MODERATE_HIGH".
     */
    override fun map(dataModel: AirQualityRegionEntity): AirQualityRegion =
        AirQualityRegion(
            dataModel.poi.name,
            dataModel.poi.regionId,
            dataModel.station.aqi,
            dataModel.station.level?.uppercase(Locale.ROOT)?.replace("-", "_"),
            dataModel.station.name,
        )
}
