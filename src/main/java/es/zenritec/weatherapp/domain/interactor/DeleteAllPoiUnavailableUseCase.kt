/*
 * Removes every point of interest the repository treats as unavailable. It hands the repository's
 * removal flow to BaseUseCase.subscribe, so the results reach the caller's Subscriber.
 */
package es.zenritec.weatherapp.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.coretemp.domain.repository.PoiRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class DeleteAllPoiUnavailableUseCase @Inject constructor(
    private val poiRepositoryContract: PoiRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    /**
     * The Subscriber is typed Any?, so it accepts whatever payload the removal response carries.
     */
    suspend fun deleteAllPoiUnavailable(subscriber: Subscriber<Any?>) {
        subscribe(poiRepositoryContract.removeAllPoiUnavailable(), subscriber)
    }

}
