/*
 * Fetches one coastal spot through the repository's location query and passes the flow to
 * BaseUseCase.subscribe.
 */
package es.zenritec.seasports.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * A coastal spot with its marine forecast.
 */
class GetSeaSpotLocationUseCase(
    private val seaSportsRepositoryContract: SeaSportsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * Sends null as the configuration settings. The result pairs the spot with whatever settings
     * the repository returns.
     */
    suspend operator fun invoke(spotId: String, subscriber: Subscriber<Any?>) =
        subscribe(seaSportsRepositoryContract.getSeaSpotLocationPoi(spotId, null), subscriber)
}
