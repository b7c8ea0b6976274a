/*
 * Toggles a push-topic subscription. The repository's update call and the caller's subscriber are
 * passed to the inherited subscribe, and the subscriber receives the Boolean result.
 */
package es.zenritec.notifications.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.notifications.domain.contract.NotificationsRepositoryContract

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

class UpdateTopicNotificationUseCase @Inject constructor(
    private val notificationsRepositoryContract: NotificationsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(
    dispatcher
) {

    suspend fun updateTopicNotificationUseCase(topic: String, enabled: Boolean, subscriber: Subscriber<Boolean>) {
        // The repository call is evaluated before subscribe runs, and only its result is handed
        // over.
        subscribe(notificationsRepositoryContract.updateTopicsSubscriptions(topic, enabled), subscriber)
    }
}
