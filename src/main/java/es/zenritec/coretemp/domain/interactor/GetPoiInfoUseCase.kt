package es.zenritec.coretemp.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.repository.PoiInfoRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

/**
 * Loads the information of a POI by its id or by coordinates; the subscriber receives the Poi.
 */
class GetPoiInfoUseCase @Inject constructor(
    private val repository: PoiInfoRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getPoiInfo(poiId: String, subscriber: Subscriber<Any?>) {
        subscribe(repository.getPoiInfo(poiId), subscriber)
    }

    suspend fun getPoiInfo(latitude: Double, longitude: Double, subscriber: Subscriber<Any?>) {
        subscribe(repository.getPoiInfo(latitude, longitude), subscriber)
    }
}
