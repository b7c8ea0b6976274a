/*
 * Holds everything one forecast day shows: a date label and timestamp, icon, temperature, wind and
 * precipitation, plus optional readings that are null when absent.
 */
package es.zenritec.weather.presentation.model

import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PrecipitationDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel
import java.time.ZonedDateTime

data class DayDisplayModel(
    val date: String,
    val time : ZonedDateTime,
    val icon: IconDisplayModel?,
    val temperature: TemperatureDisplayModel,
    val wind: WindDisplayModel,
    val precipitation: PrecipitationDisplayModel,
    val uv: Int?,
    val cloudiness: Int?,
    val probThunder: Int?,
    val pressure: Int?,
    val sunrise: String?,
    val sunset: String?,
    val moon: String?,
    val moonIcon: String?,
    val waveLevel: String?,
    val waterTemperature : Int?,
    val severity: Int?,
    var isSelected: Boolean = false
)
