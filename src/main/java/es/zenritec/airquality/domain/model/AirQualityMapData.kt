/*
 * Air quality at one point; the coordinates are kept as strings.
 */
package es.zenritec.airquality.domain.model

data class AirQualityMapData(
    val latitude: String,
    val longitude: String,
    val european: AirQualitySummary?,
    val epa: AirQualitySummary?
)
