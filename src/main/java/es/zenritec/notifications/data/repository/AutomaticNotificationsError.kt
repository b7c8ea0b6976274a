/*
 * Turns a failure from the automatic-notifications check into an error response and emits it to
 * the collector.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<Boolean>>.emitAutomaticNotificationsError(
    exception: Throwable,
) {
    emit(BaseRepository.toErrorResponse(exception))
}
