/*
 * Domain abstraction for loading tide details for a POI over a number of days as a flow of
 * DataResponse.
 */
package es.zenritec.tide.domain

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.tide.domain.model.TideDetailsAllInfo
import kotlinx.coroutines.flow.Flow

interface TideRepositoryContract {
    suspend fun getTideData(
        days: Int,
        poiId: String
    ): Flow<DataResponse<TideDetailsAllInfo>>
}
