/*
 * Holds the ready-to-show values of one day or hour in a place's comparison row.
 */
package es.zenritec.compare.presentation.model

import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PrecipitationDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel
import java.time.ZonedDateTime

/**
 * date is the display label, while time keeps the full zoned date-time it came from.
 */
data class DayOrHourDisplayModel(
    val date: String,
    val time: ZonedDateTime,
    val icon: IconDisplayModel?,
    val temperature: TemperatureDisplayModel,
    val wind: WindDisplayModel,
    val precipitation: PrecipitationDisplayModel,
)
