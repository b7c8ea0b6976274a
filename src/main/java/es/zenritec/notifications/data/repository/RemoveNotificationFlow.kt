/*
 * Calls updateOrRemovePoiNotifications on one Poi inside the repository's scope with isRemoving
 * set, then emits its Boolean result through BaseRepository.wrapNonEmpty.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<Boolean>>.removeNotification(
    repository: NotificationRepository,
    poiDB: Poi
) {
    val response = with(repository) {
        poiDB.updateOrRemovePoiNotifications(
            isRemoving = true
        )
    }
    emit(BaseRepository.wrapNonEmpty(response))
}
