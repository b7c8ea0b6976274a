package es.zenritec.coretemp.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.repository.LocationRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * Sends the device's position to the server under the given location id; the subscriber receives
 * whether it was saved.
 */
class SaveLocationUseCase @Inject constructor(
    val repository: LocationRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun save(
        locationId: String,
        latitude: Double?,
        longitude: Double?,
        subscriber: Subscriber<Any?>
    ) {
        subscribe(
            repository.saveLocationFlow(locationId, latitude, longitude),
            subscriber
        )
    }
}
