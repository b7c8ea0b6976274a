/*
 * One normative's index together with its pollutant readings and advice list.
 */
package es.zenritec.airquality.domain.model

data class AirQualityNormative(
    val aqi: AirQualitySummary,
    val pollutants: ArrayList<AirQualityDailyPollutant>,
    val advices: List<AirQualityAdvice>
)
