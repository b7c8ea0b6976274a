/*
 * Carries the optional point id, coordinates and date, all as strings, for the air-quality screen.
 */
package es.zenritec.airquality.presentation.model

data class AirQualityArgumentsDisplayModel(
    val poiId: String?,
    val latitude: String?,
    val longitude: String?,
    val date: String?
)
