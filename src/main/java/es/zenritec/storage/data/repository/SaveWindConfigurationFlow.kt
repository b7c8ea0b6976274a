/*
 * Normalises the requested wind speed unit, merges it into the stored configuration entity or a
 * new one, saves that through the configuration API and emits the wrapped result.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.storage.data.model.entity.ConfigurationEntity
import kotlinx.coroutines.flow.FlowCollector

private class SaveWindConfigurationFlow(private val repository: ConfigurationRepository, private val speed: String?) {
    suspend operator fun invoke(collector: FlowCollector<DataResponse<Boolean>>) {
        val windUnits = listOf(
            "ms",
            "kmh",
            "mph",
            "kt"
        )
        // Only the four exact lowercase codes pass through; null or anything else, such as "KMH",
        // falls back to "kmh".
        val windUnit = when (speed) {
            "ms" -> "ms"
            "kmh" -> "kmh"
            "mph" -> "mph"
            "kt" -> "kt"
            else -> "kmh"
        }
        val value = if (windUnit in windUnits) {
            val entity = repository.configurationApi.sharedPreferencesHelper.getConfiguration()
            // Other stored fields are kept; with no stored configuration, a new entity gets only
            // this unit.
            val configEntity = entity?.copy(windUnit = windUnit)
            configEntity?.let { repository.configurationApi.saveConfiguration(configEntity) }
                ?: repository.configurationApi.saveConfiguration(ConfigurationEntity(windUnit = windUnit))
        } else {
            false
        }
        collector.emit(repository.wrapNonEmpty(value))
    }
}
