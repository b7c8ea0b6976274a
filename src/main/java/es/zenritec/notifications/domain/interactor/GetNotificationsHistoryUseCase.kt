/*
 * Fetches the stored notification history from the notifications repository and passes it as a
 * list of NotificationHistory to a subscriber; NotificationsHistoryViewModel calls it when the
 * inbox receives its arguments.
 */
package es.zenritec.notifications.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.notifications.domain.contract.NotificationsRepositoryContract
import es.zenritec.notifications.domain.model.NotificationHistory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetNotificationsHistoryUseCase @Inject constructor(
    private val notificationsRepositoryContract: NotificationsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {
    /**
     * Declared as operator invoke, so callers run it as getNotificationsHistoryUseCase(subscriber)
     * from inside a coroutine.
     */
    suspend operator fun invoke(subscriber: Subscriber<List<NotificationHistory>>) {
        subscribe(notificationsRepositoryContract.getNotificationsHistory(), subscriber)
    }
}
