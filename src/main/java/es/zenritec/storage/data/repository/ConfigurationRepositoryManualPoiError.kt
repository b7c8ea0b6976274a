/*
 * When loading the manual point of interest fails, emits an error response whose DefaultError
 * carries the throwable's message, which may be null.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigurationRepositoryManualPoiError {
  suspend fun invoke(collector: FlowCollector<DataResponse<Poi>>, it: Throwable) {
    collector.emit(DataResponse.ErrorResponse(BaseError.DefaultError(message = it.message)))
  }
}
