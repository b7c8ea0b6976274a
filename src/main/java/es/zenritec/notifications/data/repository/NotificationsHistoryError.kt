/*
 * Converts a failure raised while loading notification history into an error response and emits it
 * on the history flow's collector.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.notifications.domain.model.NotificationHistory
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<List<NotificationHistory>>>.emitNotificationsHistoryError(
    exception: Throwable,
) {
    emit(BaseRepository.toErrorResponse(exception))
}
