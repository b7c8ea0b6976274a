/*
 * Normalises the requested temperature unit, merges it into the stored configuration entity or a
 * new one, saves that through the configuration API and emits the wrapped result.
 */
package es.zenritec.storage.data.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.storage.data.model.entity.ConfigurationEntity
import kotlinx.coroutines.flow.FlowCollector

private class SaveTemperatureConfigurationFlow(private val repository: ConfigurationRepository, private val temperature: String?) {
    suspend operator fun invoke(collector: FlowCollector<DataResponse<Boolean>>) {
        val temperatureUnits = listOf(
            "celsius",
            "fahrenheit"
        )
        // Matching is exact and case-sensitive: null, "Fahrenheit" or any other string all become
        // "celsius".
        val temperatureUnit = if (temperature == "fahrenheit") {
            "fahrenheit"
        } else {
            "celsius"
        }
        val value = if (temperatureUnit in temperatureUnits) {
            val entity = repository.configurationApi.sharedPreferencesHelper.getConfiguration()
            // Other stored fields are kept; with no stored configuration, a new entity gets only
            // this unit.
            val configEntity = entity?.copy(temperatureUnit = temperatureUnit)
            configEntity?.let { repository.configurationApi.saveConfiguration(configEntity) } ?:
            repository.configurationApi.saveConfiguration(ConfigurationEntity(temperatureUnit = temperatureUnit))
        } else {
            false
        }
        collector.emit(repository.wrapNonEmpty(value))
    }
}
