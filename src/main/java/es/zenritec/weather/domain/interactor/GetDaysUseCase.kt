/*
 * Serves day forecasts for a place id or for coordinates. Each request runs inside
 * subscribeWithConfiguration, which gets the matching flow from the days repository and hands it
 * to subscribe together with the caller's subscriber.
 */
package es.zenritec.weather.domain.interactor

import es.zenritec.core.domain.contract.ConfigurationRepositoryContract
import es.zenritec.core.domain.contract.DaysRepositoryContract
import es.zenritec.core.domain.contract.GetDaysUseCaseContract
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.ConfigurationUseCase
import kotlinx.coroutines.flow.Flow

import kotlinx.coroutines.CoroutineDispatcher

class GetDaysUseCase(
    val daysRepositoryContract: DaysRepositoryContract,
    configurationRepository: ConfigurationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : ConfigurationUseCase(configurationRepository, dispatcher), GetDaysUseCaseContract {

    override suspend fun invokeByPlace(poiId: String, days: String, subscriber: Subscriber<Any?>): Any = subscribeWithConfiguration {
        // `it` is the value that subscribeWithConfiguration supplies, passed on as the third
        // argument. The repository flow is cast to Flow<DataResponse<Any?>> before it is
        // subscribed.
        subscribe(daysRepositoryContract.observeDaysForPlace(poiId, days, it) as Flow<DataResponse<Any?>>, subscriber)
    }

    override suspend fun invokeByCoordinates(latitude: Double, longitude: Double, subscriber: Subscriber<Any?>): Any = subscribeWithConfiguration {
        // Follows the same path as invokeByPlace, but takes Double coordinates and has no days
        // argument.
        subscribe(daysRepositoryContract.observeDaysForCoordinates(latitude, longitude, it) as Flow<DataResponse<Any?>>, subscriber)
    }
}
