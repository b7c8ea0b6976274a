/*
 * Catches exceptions thrown upstream of a search incentive status flow and emits the error
 * response that BaseRepository.toErrorResponse builds from each one.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.SearchIncentiveStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun Flow<DataResponse<SearchIncentiveStatus>>.handleSearchIncentiveStatusErrors(): Flow<DataResponse<SearchIncentiveStatus>> =
    catch {
        emit(BaseRepository.toErrorResponse(it))
    }
