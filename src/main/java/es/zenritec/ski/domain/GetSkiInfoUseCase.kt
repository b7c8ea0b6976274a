/*
 * Turns a station id into the repository's ski-information or webcam flow, then passes that flow
 * with the caller's subscriber to BaseUseCase's subscribe.
 */
package es.zenritec.ski.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetSkiInfoUseCase(
    private val skiRepositoryContract: SkiRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun fetchSkiInfo(stationId: String, subscriber: Subscriber<Any?>) =
        subscribe(skiRepositoryContract.getSkiInfo(stationId), subscriber)

    /**
     * This follows the same path as fetchSkiInfo; only the repository call differs.
     */
    suspend fun fetchSkiCams(stationId: String, subscriber: Subscriber<Any?>) =
        subscribe(skiRepositoryContract.getSkiCams(stationId), subscriber)
}
