/*
 * Fetches air quality details for one region from the repository contract and passes the result to
 * the caller's subscriber via the inherited subscribe helper.
 */
package es.zenritec.airquality.domain

import javax.inject.Inject

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase

import kotlinx.coroutines.CoroutineDispatcher

class GetAirQualityDetailsByRegionUseCase @Inject constructor(
    private val airQualityRepositoryContract: AirQualityRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getAirQualityDetailsByRegion(regionId: String, regionName: String, subscriber: Subscriber<Any?>) {
        // Id and name are forwarded unchanged to the repository.
        val flowData = airQualityRepositoryContract.getAirQualityDetailsByRegion(regionId, regionName)
        this.subscribe(flowData, subscriber)
    }
}
