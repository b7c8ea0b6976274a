package es.zenritec.notifications.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.notifications.domain.contract.NotificationsRepositoryContract
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class SetReadNotificationsHistoryUseCase @Inject constructor(
    private val notificationsRepositoryContract: NotificationsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher){
    suspend fun setReadNotificationsHistory(notificationsHistory :List<String>, subscriber: Subscriber<Boolean>) {
        val flows = notificationsRepositoryContract.setReadNotificationsHistory(notificationsHistory)
        subscribe(flows, subscriber)
    }
}
