/*
 * Holds a tracking interval with the last recorded time and latitude/longitude pair.
 */
package es.zenritec.core.domain.model

data class LocationTracking(
    val interval: Long,
    val lastMillis: Long,
    val lastLat: Double,
    val lastLong: Double
)
