/*
 * Carries nullable string identifiers and coordinates that locate a meteogram.
 */
package es.zenritec.weather.presentation.model

data class MeteogramArgumentsDisplayModel(
    val poiId: String?,
    val latitude: String?,
    val longitude: String?,
    val heightId: String?,
    val name: String?,
)
