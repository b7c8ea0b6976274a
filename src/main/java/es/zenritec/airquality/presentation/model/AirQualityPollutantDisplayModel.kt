/*
 * Describes one pollutant for display, where measurement, units, percentInLevel and aqi may be
 * null.
 */
package es.zenritec.airquality.presentation.model

data class AirQualityPollutantDisplayModel(
    val name: String,
    val text: String,
    val measurement: String?,
    val units: String?,
    val legend: BaseAirQualityPollutantType,
    val percentInLevel: Float?,
    val aqi: AirQualitySummaryDisplayModel?,
    val maxValue: Int,
)
