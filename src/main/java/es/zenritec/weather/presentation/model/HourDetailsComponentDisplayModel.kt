/*
 * Pairs star-projected lists of heights and hour entries for hour details.
 */
package es.zenritec.weather.presentation.model

data class HourDetailsComponentDisplayModel(
    val heights: ArrayList<*>,
    val hourDisplayModel : ArrayList<*>
)
