/*
 * One pollutant's reading; measurement, units and index may each be absent.
 */
package es.zenritec.airquality.domain.model

data class AirQualityDailyPollutant(
    val name: String,
    val text: String,
    val measurement: Float?,
    val units: String?,
    val aqi: AirQualitySummary?
)
