/*
 * Use case that passes the repository's general pollen data flow, with the caller's subscriber, to
 * the inherited subscribe.
 */
package es.zenritec.pollen.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetPollenDataUseCase(
    private val pollenRepositoryContract: PollenRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * Needs only the subscriber, unlike the by-region use case.
     */
    suspend fun getPollenData(subscriber: Subscriber<Any?>) {
        this.subscribe(
            pollenRepositoryContract.getPollenData(), subscriber
        )
    }
}
