package es.zenritec.airquality.domain

import javax.inject.Inject

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Loads the air-quality regions, each with its main station, for the regions screen.
 */
class GetAirQualityRegionUseCase @Inject constructor(
    private val airQualityRepositoryContract: AirQualityRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getAirQualityRegion(subscriber: Subscriber<Any?>) {
        subscribe(airQualityRepositoryContract.getAirQualityRegion(), subscriber)
    }
}
