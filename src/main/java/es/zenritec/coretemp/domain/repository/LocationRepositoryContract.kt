package es.zenritec.coretemp.domain.repository

import es.zenritec.core.domain.model.LocationTracking
import kotlinx.coroutines.flow.Flow

/**
 * Contract for storing and observing location data. Latitude, longitude and timestamp may be null,
 * so implementations must handle a missing position, and saveLocationTracking may return null,
 * which callers must handle.
 */
interface LocationRepositoryContract {
    /**
     * Saves location tracking data.
     *
     * @param source Source identifier
     * @param latitude Geographic latitude
     * @param longitude Geographic longitude
     * @param timestamp Timestamp of the location update
     * @param tracking Location tracking data
     */
    suspend fun saveLocationTracking(
        source: String,
        latitude: Double?,
        longitude: Double?,
        timestamp: Long?,
        tracking: LocationTracking
    ): LocationTracking?

    /**
     * Observes location data by coordinates.
     *
     * @param source Source identifier
     * @param latitude Geographic latitude
     * @param longitude Geographic longitude
     */
    fun observeLocationByCoordinates(
        source: String,
        latitude: Double?,
        longitude: Double?
    ): Flow<LocationResource>

    /**
     * Observes location data by name.
     *
     * @param tracking Location identifier
     */
    fun observeLocationByName(
        tracking: String
    ): Flow<LocationResource>
}
