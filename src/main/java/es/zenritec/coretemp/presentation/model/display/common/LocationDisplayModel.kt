package es.zenritec.coretemp.presentation.model.display.common

/**
 * Display model for a location's coordinates and time zone.
 */
data class LocationDisplayModel(
    val latitude: String,
    val longitude: String,
    val timeZone: String
)
