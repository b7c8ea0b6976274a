package es.zenritec.coretemp.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.repository.LocationRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * The positions stored on the server under the given location id; the subscriber receives the
 * current location and the history as a pair.
 */
class GetLocationUseCase @Inject constructor(
    val repository: LocationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend operator fun invoke(locationId: String, subscriber: Subscriber<Any?>) {
        subscribe(repository.getLocation(locationId), subscriber)
    }
}
