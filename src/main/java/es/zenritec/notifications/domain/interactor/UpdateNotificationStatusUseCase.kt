package es.zenritec.notifications.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.notifications.domain.contract.NotificationsRepositoryContract
import kotlinx.coroutines.CoroutineDispatcher

class UpdateNotificationStatusUseCase (
    private val notificationsRepositoryContract: NotificationsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher){
    suspend fun updateNotificationStatus(poi : Poi, subscriber: Subscriber) {
        val flows = notificationsRepositoryContract.updateNotificationStatus(poi)
        subscribe(flows, subscriber)
    }
    suspend fun updateNotificationStatus(types : NotificationsConfigTypes, status: Boolean, idsPoi :ArrayList<String>, subscriber: Subscriber) {
        val flows = notificationsRepositoryContract.updateNotificationStatusForTypes(types, status, idsPoi)
        subscribe(flows, subscriber)
    }
    suspend fun updateNotificationsGeoStatus(subscriber: Subscriber) {
        val flows = notificationsRepositoryContract.updateNotificationsGeoStatus()
        subscribe(flows, subscriber)
    }
}
