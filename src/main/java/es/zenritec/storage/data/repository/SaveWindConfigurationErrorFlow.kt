/*
 * Converts any Throwable it is given into an error response through BaseRepository.toErrorResponse
 * and emits that single value to the Boolean DataResponse collector.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

private class SaveWindConfigurationErrorFlow(private val repository: ConfigurationRepository) {

    suspend operator fun invoke(
        collector: FlowCollector<DataResponse<Boolean>>,
        error: Throwable
    ) {
        collector.emit(BaseRepository.toErrorResponse(error))
    }
}
