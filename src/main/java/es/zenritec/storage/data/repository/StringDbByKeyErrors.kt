/*
 * Catches exceptions thrown upstream of a string lookup flow and emits
 * BaseRepository.toErrorResponse of each one instead.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun Flow<DataResponse<String>>.handleStringDbByKeyErrors(): Flow<DataResponse<String>> =
    catch {
        emit(BaseRepository.toErrorResponse(it))
    }
