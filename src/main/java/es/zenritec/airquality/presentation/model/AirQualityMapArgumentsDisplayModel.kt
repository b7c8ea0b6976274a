/*
 * Carries the optional point id and zoom level for opening the air-quality map.
 */
package es.zenritec.airquality.presentation.model

data class AirQualityMapArgumentsDisplayModel(
    val poiId: String?,
    val zoom: Int?,
)
