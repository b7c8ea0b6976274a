package es.zenritec.notifications.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.notifications.domain.contract.NotificationsRepositoryContract
import es.zenritec.notifications.domain.model.PoiNotification
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class UpdateNotificationStatusUseCase @Inject constructor(
    private val notificationsRepositoryContract: NotificationsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher){
    suspend fun updateNotificationStatus(poi : Poi, subscriber: Subscriber<Boolean>) {
        val flows = notificationsRepositoryContract.updateNotification(poi)
        subscribe(flows, subscriber)
    }
    suspend fun updateNotificationStatus(types : NotificationsConfigTypes, status: Boolean, idsPoi :ArrayList<PoiNotification>, subscriber: Subscriber<Boolean>) {
        val flows = notificationsRepositoryContract.updateNotifications(types, status, idsPoi)
        subscribe(flows, subscriber)
    }
    suspend fun updateNotificationsGeoStatus(subscriber: Subscriber<Boolean>) {
        val flows = notificationsRepositoryContract.updateGeoNotifications()
        subscribe(flows, subscriber)
    }
}
