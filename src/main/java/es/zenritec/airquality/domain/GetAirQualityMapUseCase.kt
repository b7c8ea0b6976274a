/*
 * Use case that requests map data for one Poi and passes the resulting flow, with the caller's
 * subscriber, to the inherited subscribe helper.
 */
package es.zenritec.airquality.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetAirQualityMapUseCase(
    private val airQualityRepositoryContract: AirQualityRepositoryContract,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase(dispatcher) {

    suspend fun getAirQualityPoiMapUseCase(poi: Poi, subscriber: Subscriber<Any?>) {
        // loadAirQualityPoiMap is a suspend call, so getting the flow may suspend before subscribe
        // runs.
        subscribe(airQualityRepositoryContract.loadAirQualityPoiMap(poi), subscriber)
    }

}
