/*
 * Hands the repository's tide flow for a POI and day count to the base class's subscribe, along
 * with the caller's subscriber.
 */
package es.zenritec.tide.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetTideDataUseCase @Inject constructor(
    private val tideRepositoryContract: TideRepositoryContract,
    dispatcher: CoroutineDispatcher,
) : BaseUseCase(dispatcher) {

    suspend fun getTideData(poiId: String, days: Int, subscriber: Subscriber<Any?>) {
        // Named arguments matter here because the contract takes days before poiId, the reverse of
        // this method.
        subscribe(tideRepositoryContract.getTideData(days = days, poiId = poiId), subscriber)
    }
}
