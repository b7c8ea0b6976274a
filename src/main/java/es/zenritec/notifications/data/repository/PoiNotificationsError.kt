/*
 * Emits an error response built from the given exception onto a collector of point-of-interest
 * notification lists, for failures in that flow.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.notifications.domain.model.PoiNotification
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<List<PoiNotification>>>.emitPoiNotificationsError(
    exception: Throwable,
) {
    emit(BaseRepository.toErrorResponse(exception))
}
