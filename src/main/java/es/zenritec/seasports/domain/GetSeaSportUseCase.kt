/*
 * Fetches an area's featured sports from the repository and hands the flow to
 * BaseUseCase.subscribe with the caller's Subscriber.
 */
package es.zenritec.seasports.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The featured sports of an area.
 */
class GetSeaSportUseCase(
    private val seaSportsRepositoryContract: SeaSportsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * orEmpty turns a null areaId into an empty string, because the repository takes a non-null
     * id.
     */
    suspend operator fun invoke(areaId: String?, subscriber: Subscriber<Any?>) =
        subscribe(seaSportsRepositoryContract.getSeaSports(areaId.orEmpty()), subscriber)
}
