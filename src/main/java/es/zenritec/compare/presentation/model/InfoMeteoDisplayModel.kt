/*
 * Holds up to three compared places; an unset slot stays null.
 */
package es.zenritec.compare.presentation.model

data class InfoMeteoDisplayModel(
    val poiFirst : PoiAndDayOrHourDisplayModel? = null,
    val poiSecond : PoiAndDayOrHourDisplayModel? = null,
    val poiThird : PoiAndDayOrHourDisplayModel? = null
)
