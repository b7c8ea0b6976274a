/*
 * Emits the throwable, converted by BaseRepository.toErrorResponse, as a single error response to
 * the collector and changes nothing else.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NotificationRepository.updateNotificationError(
    collector: FlowCollector<DataResponse<Boolean>>, throwable: Throwable
) {
    collector.emit(BaseRepository.toErrorResponse(throwable))
}
