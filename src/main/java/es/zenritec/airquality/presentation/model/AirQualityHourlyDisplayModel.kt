/*
 * Describes one hour's air quality for display, with the index, pollutant and advice fields shared
 * through BaseAirQualityDisplayModel.
 */
package es.zenritec.airquality.presentation.model

import java.time.ZonedDateTime

/**
 * timeFormatted holds two preformatted strings next to the raw ZonedDateTime, and the day and now
 * flags are passed in ready-made, not computed from time.
 */
data class AirQualityHourlyDisplayModel(
    val timeFormatted: Pair<String, String>,
    val time: ZonedDateTime,
    val isNewDay: Boolean,
    val isNow: Boolean,
    val isBeforeNow: Boolean,
    override val aqi: AirQualitySummaryDisplayModel?,
    override val worsePollutant: AirQualityPollutantDisplayModel?,
    override val pollutants: List<AirQualityPollutantDisplayModel>,
    override val advices: List<AirQualityAdviceDisplayModel>,
) : BaseAirQualityDisplayModel(aqi, worsePollutant, pollutants, advices)
