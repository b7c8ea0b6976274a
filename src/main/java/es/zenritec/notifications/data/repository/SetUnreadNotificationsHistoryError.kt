/*
 * Converts the throwable with BaseRepository.toErrorResponse and emits that error response as the
 * single value sent to the collector here.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NotificationRepository.setUnreadNotificationsHistoryError(
    collector: FlowCollector<DataResponse<Boolean>>, throwable: Throwable
) {
    collector.emit(BaseRepository.toErrorResponse(throwable))
}
