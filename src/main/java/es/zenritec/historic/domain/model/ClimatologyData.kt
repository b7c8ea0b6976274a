/*
 * Domain summary of one month's climatology; temperature and wind carry the unit chosen by
 * settings, and precipitation values may be absent.
 */
package es.zenritec.historic.domain.model

import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.core.domain.model.WindData
import java.time.Month

data class ClimatologyData(
    val month: Month,
    val monthDays: Int,
    val daysOfPrecip: Int?,
    val rain: Int?,
    val temperatureData: TemperatureData,
    val windSpeed: WindData
)
