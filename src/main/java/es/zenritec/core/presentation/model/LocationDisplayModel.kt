package es.zenritec.core.presentation.model

/**
 * A place picked in the search, as the widget configuration reads it from the search result.
 */
data class LocationDisplayModel(
    val latitude: Double,
    val longitude: Double,
    val center: String?,
    val timeZone: String?,
    val countryCode: String?,
    val cityName: String?,
    val administrativeId: String?,
)
