/*
 * Asks the repository for its POI notifications through getAllPoiNotification and delivers the
 * list to the caller's subscriber via BaseUseCase.subscribe; nothing is filtered or kept here.
 */
package es.zenritec.notifications.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.notifications.domain.contract.NotificationsRepositoryContract
import es.zenritec.notifications.domain.model.PoiNotification
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetPoiNotificationsUseCase @Inject constructor(
    private val notificationsRepositoryContract: NotificationsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {
    /**
     * Operator invoke lets the instance be called like a function; it suspends, so the caller
     * needs a coroutine.
     */
    suspend operator fun invoke(subscriber: Subscriber<List<PoiNotification>>) {
        subscribe(notificationsRepositoryContract.getAllPoiNotification(), subscriber)
    }
}
