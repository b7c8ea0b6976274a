/*
 * Reads the stored configuration from the preferences manager and emits it once per invoke, after
 * wrapTransformed applies transformConfigurationSettings, which is passed in as a function
 * reference.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigurationRepositoryCompleteConfigurationFlow(
  private val repository: ConfigurationRepository
) {
  suspend fun invoke(collector: FlowCollector<DataResponse<ConfigurationSettings>>) {
    collector.emit(
      repository.wrapTransformed(
        repository.configurationApi.preferencesManager.getConfiguration(),
        repository::transformConfigurationSettings
      )
    )
  }
}
