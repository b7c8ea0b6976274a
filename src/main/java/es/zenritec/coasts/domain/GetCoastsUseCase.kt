/*
 * Hands the repository's coast flow and the caller's subscriber to the base class's subscribe,
 * which was built with the dispatcher passed here.
 */
package es.zenritec.coasts.domain

import es.zenritec.coasts.domain.model.Coast
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetCoastsUseCase (
    private val coastRepository: CoastRepositoryContract,
    dispatcher: CoroutineDispatcher) : BaseUseCase(dispatcher) {

    suspend fun getCoasts(subscriber: Subscriber<Any?>) {
        subscribe(coastRepository.getCoasts(), subscriber)
    }
}
