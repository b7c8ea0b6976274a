/*
 * Ignores the throwable and emits a success that carries the languageUnit of a newly built
 * ConfigurationSettings, so callers get the default language value on failure.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigurationRepositoryLanguageConfigurationError {
  suspend fun invoke(collector: FlowCollector<DataResponse<String>>, it: Throwable) {
    collector.emit(
      DataResponse.SuccessResponse(
        data = ConfigurationSettings().languageUnit
      )
    )
  }
}
