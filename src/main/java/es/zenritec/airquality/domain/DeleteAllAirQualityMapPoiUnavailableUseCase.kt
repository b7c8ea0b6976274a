/*
 * Use case that takes the repository's flow for clearing unavailable map POIs and passes it, with
 * the caller's subscriber, to the subscribe helper inherited from BaseUseCase.
 */
package es.zenritec.airquality.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class DeleteAllAirQualityMapPoiUnavailableUseCase(
    private val airQualityRepositoryContract: AirQualityRepositoryContract,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase(dispatcher) {

    suspend fun deleteAllAirQualityMapPoiUnavailable(
        subscriber: Subscriber<Any?>,
    ) {
        subscribe(airQualityRepositoryContract.clearUnavailableMapPois(), subscriber)
    }

}
