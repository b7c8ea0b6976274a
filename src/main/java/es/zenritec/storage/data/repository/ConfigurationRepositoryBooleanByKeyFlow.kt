/*
 * Looks up a key in the configuration DAO, converts the stored value to a boolean and emits the
 * result through wrapNonEmpty.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigurationRepositoryBooleanByKeyFlow(
  private val repository: ConfigurationRepository,
  private val key: String?
) {
  suspend fun invoke(collector: FlowCollector<DataResponse<Boolean>>) {
    collector.emit(
      repository.wrapNonEmpty(
        repository.configurationDao.findByKey(key).let { value ->
          if (value != null) {
            // Text such as "TRUE" gives true and "yes" gives false; a failed conversion or a
            // missing key also gives false.
            runCatching { value.toBoolean() }.getOrDefault(false)
          } else {
            false
          }
        }
      )
    )
  }
}
