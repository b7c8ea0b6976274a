/*
 * Emits an error response built by BaseRepository from the given throwable into the incentive-data
 * flow.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.IncentiveData
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<DataResponse<IncentiveData>>.incAndGetPermissionIncentiveStatus3(
    repository: ConfigurationRepository,
    error: Throwable
) {
    emit(BaseRepository.toErrorResponse(error))
}
