package es.zenritec.airquality.domain.model

/**
 * Represents the Air Quality of a city with a list of monitoring stations
 * @property cityName city name
 * @property stations a list of [AirQualityStations]
 */
data class AirQualityCity(
    val cityName: String,
    val stations: List<AirQualityStations>
)
