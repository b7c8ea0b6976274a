/*
 * Pairs an optional place with its row of day or hour cells.
 */
package es.zenritec.compare.presentation.model

import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

data class PoiAndDayOrHourDisplayModel(
    val poi: PoiDisplayModel?,
    val daysOrHours: ArrayList<DayOrHourType>
)
