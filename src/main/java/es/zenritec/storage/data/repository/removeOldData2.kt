/*
 * Emits an error response built by BaseRepository from the given throwable into the Unit flow used
 * for old-data cleanup.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

 private suspend fun FlowCollector<DataResponse<Unit>>.removeOldData2(
    repository: ConfigurationRepository,
    error: Throwable
) {
    emit(BaseRepository.toErrorResponse(error))
}
