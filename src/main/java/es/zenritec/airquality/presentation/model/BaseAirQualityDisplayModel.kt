/*
 * Shares the index summary, worst pollutant, pollutant list and advice list that the daily and
 * hourly models override.
 */
package es.zenritec.airquality.presentation.model

open class BaseAirQualityDisplayModel(
    open val aqi: AirQualitySummaryDisplayModel?,
    open val worsePollutant: AirQualityPollutantDisplayModel?,
    open val pollutants: List<AirQualityPollutantDisplayModel>,
    open val advices: List<AirQualityAdviceDisplayModel>
)
