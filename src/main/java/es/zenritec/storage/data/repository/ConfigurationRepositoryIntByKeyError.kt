/*
 * Turns a throwable raised while reading an integer setting into an error response through
 * BaseRepository.toErrorResponse and emits it.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigurationRepositoryIntByKeyError(
  private val repository: ConfigurationRepository
) {
  suspend fun invoke(collector: FlowCollector<DataResponse<Int>>, it: Throwable) {
    collector.emit(BaseRepository.toErrorResponse(it))
  }
}
