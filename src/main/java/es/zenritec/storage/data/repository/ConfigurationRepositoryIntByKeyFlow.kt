/*
 * Looks up a key in the configuration DAO, parses the stored value as an integer and emits the
 * result through wrapNonEmpty.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ConfigurationRepositoryIntByKeyFlow(
  private val repository: ConfigurationRepository,
  private val key: String?
) {
  suspend fun invoke(collector: FlowCollector<DataResponse<Int>>) {
    collector.emit(
      repository.wrapNonEmpty(
        repository.configurationDao.findByKey(key).let { value ->
          if (value != null) {
            // The value -1 stands for both a missing key and unparsable text such as "4.2", so it
            // cannot be told apart from a stored "-1".
            runCatching { value.toInt() }.getOrDefault(-1)
          } else {
            -1
          }
        }
      )
    )
  }
}
