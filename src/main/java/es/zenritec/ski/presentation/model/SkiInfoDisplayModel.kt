/*
 * Holds the ski map value together with the urlized names of the point of interest, its
 * municipality and its region.
 */
package es.zenritec.ski.presentation.model

data class SkiInfoDisplayModel(
    val map: String,
    val poiUrlized: String,
    val municipalityUrlized: String,
    val regionUrlized: String
)
