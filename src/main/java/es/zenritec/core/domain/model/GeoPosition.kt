/*
 * Coordinates and timezone are kept as text, so "40.0" and "40.00" are unequal.
 */
package es.zenritec.core.domain.model

data class GeoPosition(
    val latitude: String,
    val longitude: String,
    val timezone: String
)
