/*
 * Removes notifications through the repository in three ways: all geo notifications, those of one
 * POI, or those matching a configuration type, the background-permission flag and a POI list. All
 * three hand a Boolean result to the subscriber via BaseUseCase.subscribe.
 */
package es.zenritec.notifications.domain.interactor

import es.zenritec.core.domain.helper.Subscriber
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.interactor.BaseUseCase
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.notifications.domain.contract.NotificationsRepositoryContract
import es.zenritec.notifications.domain.model.PoiNotification
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Without a POI it removes the geo (current location) notifications; with one, that POI's.
 */
class RemoveNotificationUseCase @Inject constructor(
    private val notificationsRepositoryContract: NotificationsRepositoryContract,
    dispatcher: CoroutineDispatcher
) : BaseUseCase(dispatcher) {
    suspend operator fun invoke(subscriber: Subscriber<Boolean>) {
        subscribe(notificationsRepositoryContract.removeAllGeoNotifications(), subscriber)
    }

    suspend operator fun invoke(poi: Poi, subscriber: Subscriber<Boolean>) {
        subscribe(notificationsRepositoryContract.removeNotification(poi), subscriber)
    }

    suspend fun removeNotificationForTypes(
        notificationType: NotificationsConfigTypes,
        hasBgPermission: Boolean,
        pois: List<PoiNotification>,
        callback: Subscriber<Boolean>
    ) {
        // pois is copied into a new ArrayList, so the repository receives its own list and later
        // changes to the caller's list do not reach it; hasBgPermission is forwarded unchanged.
        subscribe(notificationsRepositoryContract.removeNotifications(notificationType, hasBgPermission, ArrayList(pois)), callback)
    }
}
