/*
 * Wraps the throwable as an error DataResponse through BaseRepository.toErrorResponse and emits it
 * once, with no other state changed.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NotificationRepository.updateGeoNotificationsError(
    collector: FlowCollector<DataResponse<Boolean>>, throwable: Throwable
) {
    collector.emit(BaseRepository.toErrorResponse(throwable))
}
