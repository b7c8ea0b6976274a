/*
 * Use case for hourly air-quality data. It gets the repository's hourly flow and passes it, with
 * the caller's subscriber, to the inherited subscribe helper.
 */
package es.zenritec.airquality.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetAirQualityHourlyUseCase(
    private val airQualityRepositoryContract: AirQualityRepositoryContract,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase(dispatcher) {

    suspend fun getAirQualityHourlyUseCase(
        latitude: String,
        longitude: String,
        forceRefresh: Boolean?,
        subscriber: Subscriber<Any?>,
    ) {
        // All three values go to the repository unchanged, and a null forceRefresh is passed on as
        // null.
        subscribe(airQualityRepositoryContract.loadAirQualityHourly(latitude, longitude, forceRefresh), subscriber)
    }

}
