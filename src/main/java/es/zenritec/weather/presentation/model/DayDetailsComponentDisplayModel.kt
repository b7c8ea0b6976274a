/*
 * Pairs star-projected lists of heights and day entries for day details.
 */
package es.zenritec.weather.presentation.model

data class DayDetailsComponentDisplayModel(
    val heights: ArrayList<*>,
    val dayDisplayModel: ArrayList<*>
)
