/*
 * Fetches one beach's details: getBeachInfo asks the repository for the flow of that id and hands
 * it, with the caller's subscriber, to the inherited subscribe, while the dispatcher given at
 * construction goes to BaseUseCase.
 */
package es.zenritec.beaches.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetBeachInfoUseCase(
    private val beachesRepositoryContract: BeachesRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getBeachInfo(poiId: String, callback: Subscriber<Any?>) =
        subscribe(beachesRepositoryContract.getBeachInfo(poiId), callback)
}
