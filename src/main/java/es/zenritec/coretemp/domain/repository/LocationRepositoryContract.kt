package es.zenritec.coretemp.domain.repository

import es.zenritec.core.domain.model.LocationTracking
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.domain.model.LocationHistory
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
    fun getLocation(locationId: String): Flow<DataResponse<Pair<String, List<LocationHistory>>>>

    fun saveLocationFlow(locationId: String, latitude: Double?, longitude: Double?): Flow<DataResponse<Boolean>>

    suspend fun saveLocation(
        locationId: String,
        latitude: Double?,
        longitude: Double?,
        currentMillis: Long?,
        tracking: LocationTracking?
    ): DataResponse<Boolean>
}
