/*
 * Stores one NotificationHistory entry through the repository's insertOrUpdateNotificationHistory
 * and forwards the Long result to the subscriber; the class only wires the repository to
 * BaseUseCase.subscribe and holds no state.
 */
package es.zenritec.notifications.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.notifications.domain.contract.NotificationsRepositoryContract
import es.zenritec.notifications.domain.model.NotificationHistory
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The subscriber receives the id of the stored notification.
 */
class InsertOrUpdateNotificationHistoryUseCase @Inject constructor(
    private val notificationsRepositoryContract: NotificationsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {
    suspend fun insertOrUpdate(notificationHistory: NotificationHistory, subscriber: Subscriber<Long>) {
        // The model reaches the repository as given, and the Long that comes back is what the
        // subscriber receives.
        subscribe(notificationsRepositoryContract.insertOrUpdateNotificationHistory(notificationHistory), subscriber)
    }
}
