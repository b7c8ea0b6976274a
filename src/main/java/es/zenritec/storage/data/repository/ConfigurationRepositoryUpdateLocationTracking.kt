/*
 * Flow-collector helpers for a location tracking setting: one stores a key/value pair through the
 * repository and emits an empty success, the other emits an error response built from a throwable.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<Unit>>.emitLocationTrackingUpdate(
    repository: ConfigurationRepository,
    key: String,
    value: String
) {
    repository.storeValue(key, value)
    // Reached only if storeValue returns without throwing.
    emit(BaseRepository.wrapNonEmpty(Unit))
}

internal suspend fun FlowCollector<DataResponse<Unit>>.emitLocationTrackingError(
    repository: ConfigurationRepository,
    throwable: Throwable
) {
    emit(BaseRepository.toErrorResponse(throwable))
}
