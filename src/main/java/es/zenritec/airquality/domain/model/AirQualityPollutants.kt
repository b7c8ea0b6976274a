package es.zenritec.airquality.domain.model

import java.time.ZonedDateTime

/**
 * Represents most relevant information about Air Quality Pollutants
 * @property name name of the air pollutant
 * @property dateTime date and time of the measurement
 * @property units units associated with Air Quality Pollutants
 * @property level Air quality index level of the pollutants
 * @property concentration value of the air pollutant
 * @property airQuality Air quality index level of the current air pollutant
 */
data class AirQualityPollutants(
    val name: String,
    val dateTime: ZonedDateTime,
    val units: String,
    val level: String?,
    val concentration: String,
    val airQuality: String?,
)
