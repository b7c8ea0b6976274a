package com.rensavel.data.sdk.location.breadcrumbs.models

/**
 * One recorded location; the timestamp is the fix time in milliseconds since the epoch.
 */
data class LocationModel(
    val latitude: Double,
    val longitude: Double,
    val timestamp: Long,
    val accuracy: Float = -1f,
    val activity: String = "UNKNOWN",
)
