/*
 * Recovers from any failure while loading the full configuration by ignoring the throwable and
 * emitting a success that holds default ConfigurationSettings.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigurationRepositoryCompleteConfigurationError {
  suspend fun invoke(collector: FlowCollector<DataResponse<ConfigurationSettings>>, it: Throwable) {
    collector.emit(DataResponse.SuccessResponse(data = ConfigurationSettings()))
  }
}
