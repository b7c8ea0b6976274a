/*
 * Holds heights and hour entries as star-projected lists, plus an optional media id.
 */
package es.zenritec.weather.presentation.model

data class HourComponentDisplayModel(
    val heights: List<*>,
    val hoursDayDisplayModel : List<*>,
    val mediaId: String?
)
