package es.zenritec.airquality.domain.model

/**
 * Air quality region model class
 * @property name is region name
 * @property regionId identifier of the region
 * @property airQuality air quality index level of the current region
 * @property level value of the index level of the current region
 * @property stationName name of the station of the region
 */
data class AirQualityRegion(
    val name: String,
    val regionId: String,
    val airQuality: String?,
    val level: String?,
    val stationName: String,
)
