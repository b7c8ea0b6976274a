package es.zenritec.coretemp.domain.model

/**
 * Data class para el intervalo de actualizanción de ubicación del usuario.
 */
data class LocationTracking(
    val interval: Long,
    val lastMillis: Long,
    val lastLat: Double,
    val lastLong: Double
)
