/*
 * Requests a viewport for a layer, region, date, time and size, then passes the repository flow
 * and the subscriber to the inherited subscribe.
 */
package es.zenritec.maps.domain

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetViewPortUseCase(
    private val mapsRepositoryContract: MapsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {

    suspend fun getViewPort(
        layer: String,
        region: String,
        date: String,
        time: String,
        width: Int,
        height: Int,
        subscriber: Subscriber<Any?>
    ) {
        // The repository takes width and height first, unlike this method's parameter order.
        subscribe(mapsRepositoryContract.fetchViewPort(width, height, layer, region, date, time), subscriber)
    }
}
