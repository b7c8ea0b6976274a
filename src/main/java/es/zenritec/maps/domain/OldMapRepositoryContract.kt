/*
 * Declares the map detail source used by the map detail use case.
 */
package es.zenritec.maps.domain

import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.Flow

interface OldMapRepositoryContract {
    fun fetchMapDetail(id: String, code: String): Flow<DataResponse<Any?>>
}
