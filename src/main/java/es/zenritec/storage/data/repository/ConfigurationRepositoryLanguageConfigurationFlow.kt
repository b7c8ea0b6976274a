/*
 * Emits nothing: invoke always throws NullPointerException, which reaches whoever collects the
 * flow.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigurationRepositoryLanguageConfigurationFlow {
  suspend fun invoke(collector: FlowCollector<DataResponse<String>>) {
    throw NullPointerException()
  }
}
