/*
 * Passes the config type, widget flag and Poi list to filterNotificationsToUpdate with a trailing
 * false, then emits its Boolean result wrapped for the collector.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NotificationRepository.updateNotifications(
    collector: FlowCollector<DataResponse<Boolean>>, configType: NotificationsConfigTypes, fromWidget: Boolean, notificationList: ArrayList<Poi>
) {
    val result = filterNotificationsToUpdate(
        configType, fromWidget,
        notificationList, false
    )
    // A throw from the filter step propagates before this line, so nothing is emitted then.
    collector.emit(BaseRepository.wrapNonEmpty(result))
}
