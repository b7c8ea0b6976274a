/*
 * Fetches weather structure flows from the repository for a city, optionally narrowed by a date,
 * and passes each flow with the caller's subscriber to the inherited subscribe. Every call builds
 * its own default ConfigurationSettings, so no settings are shared between requests.
 */
package es.zenritec.weather.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.weather.domain.repository.WeatherStructureRepositoryContract

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is only forwarded to BaseUseCase; the repository is the sole source of flows.
 */
class GetWeatherStructureUseCase(
    private val repository: WeatherStructureRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getDayStructure(
        city: String,
        subscriber: Subscriber<Any?>
    ) {
        val configurationSettings = ConfigurationSettings()
        // The single-argument day variant queries by code, while the single-argument hour variant
        // below queries by city.
        val flow = repository.getStructureByCode(city, configurationSettings)

        subscribe(flow, subscriber)
    }

    suspend fun getHourStructure(
        city: String,
        subscriber: Subscriber<Any?>
    ) {
        val configurationSettings = ConfigurationSettings()
        val flow = repository.getStructureByCity(city, configurationSettings)

        subscribe(flow, subscriber)
    }

    /**
     * Overloads on the extra date argument: dated hour lookups use the code-based query and dated
     * day lookups use the city-based one.
     */
    suspend fun getHourStructure(
        city: String,
        date: String,
        subscriber: Subscriber<Any?>
    ) {
        val configurationSettings = ConfigurationSettings()
        val flow = repository.getStructureByCodeAndDate(city, date,configurationSettings)

        subscribe(flow, subscriber)
    }

    suspend fun getDayStructure(
        city: String,
        date: String,
        subscriber: Subscriber<Any?>
    ) {
        val configurationSettings = ConfigurationSettings()
        val flow = repository.getStructureByCityAndDate(city, date,configurationSettings)

        subscribe(flow, subscriber)
    }
}
