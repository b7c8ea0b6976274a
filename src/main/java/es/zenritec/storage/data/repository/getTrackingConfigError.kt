/*
 * Emits an error response built by BaseRepository from the given throwable into the
 * location-tracking flow.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.LocationTracking
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<DataResponse<LocationTracking>>.getTrackingConfigError(
    repository: ConfigurationRepository,
    error: Throwable
) {
    emit(BaseRepository.toErrorResponse(error))
}
