/*
 * Bundles one weather segment's display values with its day period and zoned date-time.
 */
package es.zenritec.weather.domain.model

import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PrecipitationDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel

import java.time.ZonedDateTime

/**
 * Only icon may be null, and equality compares all six properties, including the zone of date.
 */
data class WeatherSegmentDisplayModel(
    val dayPeriodType: DayPeriodType,
    val icon: IconDisplayModel?,
    val temperature: TemperatureDisplayModel,
    val wind: WindDisplayModel,
    val precipitation: PrecipitationDisplayModel,
    val date: ZonedDateTime
)
