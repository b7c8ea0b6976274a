/*
 * Delivers weather segment data to a view-model subscriber, looked up either by coordinates or by
 * a location id. Both methods take the configuration passed to the inherited
 * subscribeWithConfiguration callback, give it to the segment repository with the lookup key, and
 * pass the returned value and the subscriber to the inherited subscribe.
 */
package es.zenritec.weather.domain.interactor

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.weather.domain.repository.WeatherSegmentRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher

class GetWeatherSegmentsUseCase(
    private val weatherSegmentRepositoryContract: WeatherSegmentRepositoryContract,
    configurationRepository: ConfigurationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : ConfigurationUseCase(configurationRepository, dispatcher) {

    suspend fun getWeatherSegments(
        lat: Double,
        lon: Double,
        viewModelSubscriber: Subscriber<Any?>
    ) {
        subscribeWithConfiguration { config ->
            subscribe(weatherSegmentRepositoryContract.getSegmentByLocation(lat, lon, config), viewModelSubscriber)
        }
    }

    suspend fun getWeatherSegmentsByLocationId(
        locationId: String,
        viewModelSubscriber: Subscriber<Any?>
    ) {
        // The location id is passed through unchanged with no check here, so any handling of an
        // empty or unknown id rests with the repository.
        subscribeWithConfiguration { config ->
            subscribe(weatherSegmentRepositoryContract.getSegmentById(locationId, config), viewModelSubscriber)
        }
    }
}
