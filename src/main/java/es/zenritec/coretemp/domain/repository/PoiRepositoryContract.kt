/*
 * Repository contract for removing unavailable POIs; the outcome arrives as a Boolean DataResponse
 * flow.
 */
package es.zenritec.coretemp.domain.repository

import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.Flow

interface PoiRepositoryContract {
    /**
     * Observes POIs.
     */
    fun removeAllPoiUnavailable(): Flow<DataResponse<Boolean>>
}
