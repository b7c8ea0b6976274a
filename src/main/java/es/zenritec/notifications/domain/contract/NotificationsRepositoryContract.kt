/*
 * Declares the notification operations as functions that return flows of DataResponse, so success
 * and failure both reach the caller through the flow. Subscriptions are changed per POI, per
 * configuration type for a list of POI notifications, or for the geolocated notifications as a
 * whole. The history operations count unread entries, list, insert or update entries, and mark or
 * remove entries by id.
 */
package es.zenritec.notifications.domain.contract

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import es.zenritec.notifications.domain.model.NotificationHistory
import es.zenritec.notifications.domain.model.PoiNotification
import kotlinx.coroutines.flow.Flow

/**
 * The notification subscriptions of the POIs and the current location, the push topics and the
 * stored notification history. Every flow emits one wrapped response.
 */
interface NotificationsRepositoryContract {
    /**
     * One function handles both directions; the subscribe flag selects subscribe or unsubscribe
     * for the topic.
     */
    fun updateTopicsSubscriptions(topic: String, subscribe: Boolean): Flow<DataResponse<Boolean>>
    fun removeNotification(poi: Poi): Flow<DataResponse<Boolean>>
    fun updateNotification(poi: Poi): Flow<DataResponse<Boolean>>
    fun configureAutomaticNotifications(): Flow<DataResponse<Boolean>>
    fun migrateNotifications(): Flow<DataResponse<Boolean>>
    fun getAllPoiNotification(): Flow<DataResponse<List<PoiNotification>>>
    /**
     * This takes an ArrayList rather than a List, so callers holding another List type must copy
     * into an ArrayList first.
     */
    fun removeNotifications(
        configurationType: NotificationsConfigTypes,
        selected: Boolean,
        notifications: ArrayList<PoiNotification>
    ): Flow<DataResponse<Boolean>>
    fun updateNotifications(
        configurationType: NotificationsConfigTypes,
        selected: Boolean,
        notifications: ArrayList<PoiNotification>
    ): Flow<DataResponse<Boolean>>
    /**
     * The geolocated variants take no arguments, unlike the per-POI functions above.
     */
    fun updateGeoNotifications(): Flow<DataResponse<Boolean>>
    fun removeAllGeoNotifications(): Flow<DataResponse<Boolean>>
    /**
     * Emits the unread count as an Int inside the response.
     */
    fun getUnreadNotificationsCounter(): Flow<DataResponse<Int>>
    fun getNotificationsHistory(): Flow<DataResponse<List<NotificationHistory>>>
    /**
     * The result is wrapped as a Long, unlike the Boolean results of the other write operations.
     */
    fun insertOrUpdateNotificationHistory(notificationHistory: NotificationHistory): Flow<DataResponse<Long>>
    /**
     * Marking as read takes any List, while the unread and remove functions below require an
     * ArrayList of ids.
     */
    fun setReadNotificationsHistory(notificationsIds: List<String>): Flow<DataResponse<Boolean>>
    fun setUnreadNotificationsHistory(notificationsIds: ArrayList<String>): Flow<DataResponse<Boolean>>
    fun removeNotificationsHistory(notificationsIds: ArrayList<String>): Flow<DataResponse<Boolean>>
}
