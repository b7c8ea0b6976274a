/*
 * Converts the given throwable into an error response with BaseRepository.toErrorResponse and
 * emits it on this collector.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<Boolean>>.handleRemoveNotificationError(
    error: Throwable,
    repository: NotificationRepository
) = emit(BaseRepository.toErrorResponse(error))
