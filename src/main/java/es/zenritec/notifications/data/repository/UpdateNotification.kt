/*
 * Runs updateOrRemoveLogic for one Poi with false as its second argument and emits the returned
 * Boolean, wrapped by BaseRepository.wrapNonEmpty, to the collector.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NotificationRepository.updateNotification(
    collector: FlowCollector<DataResponse<Boolean>>, poi: Poi
) {
    val result = updateOrRemoveLogic(poi, false)
    collector.emit(BaseRepository.wrapNonEmpty(result))
}
