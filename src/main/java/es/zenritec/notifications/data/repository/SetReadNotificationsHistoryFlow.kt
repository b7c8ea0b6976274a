/*
 * Passes the given ids to notificationHistoryDao.deleteByIds, removing those history rows, then
 * emits true; no DAO result is checked, so only a thrown exception changes the outcome.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<Boolean>>.setReadNotificationsHistory(
    repository: NotificationRepository,
    notificationsIds: List<Long>
) {
    repository.notificationHistoryDao.deleteByIds(notifications = notificationsIds)
    emit(BaseRepository.wrapNonEmpty(true))
}
