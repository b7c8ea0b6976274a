/*
 * Writes the given notification history entries through notificationHistoryDao.updateAll, then
 * emits a wrapped true to the collector.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.data.model.NotificationHistory
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NotificationRepository.setUnreadNotificationsHistory(
    collector: FlowCollector<DataResponse<Boolean>>, notificationList: ArrayList<NotificationHistory>
) {
    // The emit follows the update, so a failing DAO call throws before any success is reported.
    notificationHistoryDao.updateAll(notificationList)
    collector.emit(BaseRepository.wrapNonEmpty(true))
}
