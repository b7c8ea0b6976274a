/*
 * Runs the repository's flu stream through the inherited subscribe step of BaseUseCase, which
 * receives the given dispatcher, delivering results to the caller's subscriber.
 */
package es.zenritec.flu.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetFluUseCase(
    private val fluRepository: FluRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getFlu(subscriber: Subscriber<Any?>) {
        subscribe(fluRepository.getFlu(), subscriber)
    }
}
