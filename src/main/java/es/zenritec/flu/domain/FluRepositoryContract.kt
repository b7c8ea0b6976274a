/*
 * Declares the single data source that supplies weekly flu data as a stream.
 */
package es.zenritec.flu.domain

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.flu.domain.model.FluData
import kotlinx.coroutines.flow.Flow

interface FluRepositoryContract {

    fun getFlu(): Flow<DataResponse<FluData>>
}
