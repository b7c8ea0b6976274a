/*
 * Use case that takes the repository's pollen-details flow for one region and passes it, with the
 * caller's subscriber, to the inherited subscribe.
 */
package es.zenritec.pollen.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetPollenByRegionUseCase(
        private val pollenRepositoryContract: PollenRepositoryContract,
        dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * The region string reaches the repository unchanged, with no validation here.
     */
    suspend fun getPollenByRegion(region: String, subscriber: Subscriber<Any?>) {
        this.subscribe(
            pollenRepositoryContract.getPollenByRegion(region), subscriber
        )
    }
}
