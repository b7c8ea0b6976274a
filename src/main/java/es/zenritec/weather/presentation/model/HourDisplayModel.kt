/*
 * Holds what one forecast hour shows: time, formatted hour text, display models for icon,
 * temperature, wind and precipitation, and optional readings left null when missing.
 */
package es.zenritec.weather.presentation.model

import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PrecipitationDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel
import java.time.ZonedDateTime

/**
 * Because isSelected is a mutable constructor property, changing it changes this instance's equals
 * and hashCode.
 */
data class HourDisplayModel(
    val time: ZonedDateTime,
    val hour: String,
    val icon: IconDisplayModel?,
    val temperature: TemperatureDisplayModel,
    val wind: WindDisplayModel,
    val precipitation: PrecipitationDisplayModel,
    val gust: String?,
    val uv:Int?,
    val pressure:Int?,
    val cloudiness:Int?,
    val humidity:Int?,
    val probThunder:Int?,
    val severity:Int?,
    var isSelected: Boolean = false
)
