/*
 * Pairs star-projected lists of heights and day entries for a day component.
 */
package es.zenritec.weather.presentation.model

data class DayComponentDisplayModel(
    val heights: ArrayList<*>,
    val dayDisplayModel: ArrayList<*>
)
