/*
 * Holds a featured sport's id, display name and icon reference.
 */
package es.zenritec.seasports.domain.model

data class FeaturedSport(
    val id: String,
    val name: String,
    val icon: String
)
