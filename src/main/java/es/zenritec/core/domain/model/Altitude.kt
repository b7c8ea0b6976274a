/*
 * Holds one altitude as text, the id of its station and whether it is selected.
 */
package es.zenritec.core.domain.model

data class Altitude(
    val altitude: String,
    val stationId: String,
    val isSelected: Boolean
)
