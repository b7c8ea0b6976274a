/*
 * Describes one day's air quality for display.
 */
package es.zenritec.airquality.presentation.model

/**
 * Overrides each base property and passes the same values to BaseAirQualityDisplayModel's
 * constructor, adding only the isToday flag.
 */
data class AirQualityDailyDisplayModel(
    val isToday: Boolean,
    override val aqi: AirQualitySummaryDisplayModel?,
    override val worsePollutant: AirQualityPollutantDisplayModel?,
    override val pollutants: List<AirQualityPollutantDisplayModel>,
    override val advices: List<AirQualityAdviceDisplayModel>
) : BaseAirQualityDisplayModel(aqi, worsePollutant, pollutants, advices)
