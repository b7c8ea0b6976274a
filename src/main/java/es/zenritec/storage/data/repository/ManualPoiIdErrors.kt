/*
 * Catches exceptions thrown upstream of a manual poi id flow and emits a default error carrying
 * the exception's message.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun Flow<DataResponse<String>>.handleManualPoiIdErrors(): Flow<DataResponse<String>> =
    catch { error ->
        emit(DataResponse.ErrorResponse(BaseError.DefaultError(error.message)))
    }
