/*
 * Turns a throwable into an error DataResponse via BaseRepository.toErrorResponse and emits it
 * once to the collector; nothing is stored or rethrown.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NotificationRepository.setReadNotificationsHistoryError(
    collector: FlowCollector<DataResponse<Boolean>>, throwable: Throwable
) {
    collector.emit(BaseRepository.toErrorResponse(throwable))
}
