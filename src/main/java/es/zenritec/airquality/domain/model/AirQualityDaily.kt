/*
 * One day's air quality, with European and EPA readings each optional.
 */
package es.zenritec.airquality.domain.model

import java.time.ZonedDateTime

data class AirQualityDaily(
    val time: ZonedDateTime,
    val european: AirQualityNormative?,
    val epa: AirQualityNormative?
)
