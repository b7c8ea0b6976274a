/*
 * Contract that the data repository implements, returning coasts as a flow.
 */
package es.zenritec.coasts.domain

import es.zenritec.coasts.domain.model.Coast
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.Flow

interface CoastRepositoryContract {

    suspend fun getCoasts(): Flow<DataResponse<Coast>>
}
