package es.zenritec.airquality.domain.model

import java.time.ZonedDateTime

/**
 * Represents most relevant information about Air Quality Station
 * @property name station name
 * @property airQuality air quality index level of the current station
 * @property level value of the index level of the current station
 * @property dateTime date and time of the station
 * @property isMainStation determines if this is the main station at the region
 * @property pollutants air pollutants monitored from this station
 */
data class AirQualityStations(
    val name: String,
    val airQuality: String?,
    val level: String?,
    val dateTime: ZonedDateTime,
    val isMainStation: Boolean,
    val pollutants: List<AirQualityPollutants>?
)
