/*
 * Fetches a map detail by id and code from the older repository, then hands that flow and the
 * caller's subscriber to the inherited subscribe; no configuration is loaded first.
 */
package es.zenritec.maps.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetMapDetailUseCase(
    private val oldMapRepositoryContract: OldMapRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getMapDetail(id: String, code: String, subscriber: Subscriber<Any?>) {
        subscribe(oldMapRepositoryContract.fetchMapDetail(id, code), subscriber)
    }
}
