/*
 * Deletes the given notification history entries from notificationHistoryDao by id, then emits
 * true.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.notifications.domain.model.NotificationHistory
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<Boolean>>.removeNotificationsHistory(
    repository: NotificationRepository,
    notifications: ArrayList<NotificationHistory>
) {
    // The ids are copied into a new ArrayList first; an empty input still reaches the DAO and
    // still ends in true.
    repository.notificationHistoryDao.deleteByIds(ArrayList(notifications.map { it.id }))
    emit(BaseRepository.wrapNonEmpty(true))
}
