/*
 * Emits the configuration DAO's stored string for a key once, with exceptions handled by
 * handleStringDbByKeyErrors.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun ConfigurationRepository.stringDbByKeyFlow(fileName: String): Flow<DataResponse<String>> =
    flow {
        // emit returns Unit, so the elvis branch runs only when findByKey returns null. fileName
        // serves as the key.
        configurationDao.findByKey(fileName)?.let {
            emit(BaseRepository.wrapNonEmpty(it))
        } ?: emit(DataResponse.ErrorResponse(BaseError.DefaultError("No key")))
    }
        .handleStringDbByKeyErrors()
