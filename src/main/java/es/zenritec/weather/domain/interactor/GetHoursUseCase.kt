/*
 * Delivers hours data to a view-model subscriber for a place named either by city and province or
 * by coordinates. Each entry point uses the configuration passed to the inherited
 * subscribeWithConfiguration callback, sends it with the place to the hours repository, and hands
 * the resulting flow and the subscriber to the inherited subscribe.
 */
package es.zenritec.weather.domain.interactor

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.contract.GetHoursUseCaseContract
import es.zenritec.core.domain.contract.HoursRepositoryContract
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetHoursUseCase(
    private val hoursRepository: HoursRepositoryContract,
    configurationRepository: ConfigurationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : ConfigurationUseCase(configurationRepository, dispatcher),
    GetHoursUseCaseContract {

    override suspend fun invokeByPlace(
        city: String,
        province: String,
        viewModelSubscriber: Subscriber<Any?>
    ) {
        // The cast only widens the flow's element type to DataResponse<Any?>. Generic types are
        // erased, so the cast is not checked at run time.
        subscribeWithConfiguration { config ->
            subscribe(
                hoursRepository.observeHoursForPlace(city, province, config) as Flow<DataResponse<Any?>>,
                viewModelSubscriber
            )
        }
    }

    override suspend fun invokeByCoordinates(
        lat: Double,
        lon: Double,
        viewModelSubscriber: Subscriber<Any?>
    ) {
        // This is the coordinate variant of the same path.
        subscribeWithConfiguration { config ->
            subscribe(
                hoursRepository.observeHoursForCoordinates(lat, lon, config) as Flow<DataResponse<Any?>>,
                viewModelSubscriber
            )
        }
    }
}
