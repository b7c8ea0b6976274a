/*
 * Maps the throwable to an error DataResponse with BaseRepository.toErrorResponse and emits it
 * once; no repository state is touched.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NotificationRepository.updateNotificationsError(
    collector: FlowCollector<DataResponse<Boolean>>, throwable: Throwable
) {
    collector.emit(BaseRepository.toErrorResponse(throwable))
}
