/*
 * Clears every stored geo notification through the repository's configuration API and emits the
 * Boolean outcome wrapped by BaseRepository.wrapNonEmpty.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.data.notificationTypes
import es.zenritec.notifications.data.extension.filterEnabledNotifications
import es.zenritec.notifications.data.mapper.PoiNotificationDbMapper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<Boolean>>.removeAllGeoNotifications(repository: NotificationRepository) {
    var response = true
    with(repository) {
        with(configurationApi) {
            // Short-circuit: the store is rewritten with an entity built from an empty list only
            // when the filter finds enabled notifications, so an empty filter result leaves
            // response true.
            if (filterEnabledNotifications(
                    this, false,
                    notificationTypes,
                    false
                ).isNotEmpty() && !updateOrRemoveNotification(PoiNotificationDbMapper.createCurrentEntity(emptyList()))
            ) {
                response = false
            }
            // The geo flag is only cleared when nothing is left to remove or the removal succeeded
            if (response) putBoolean("IS_NOTIFICATION_GEO_ENABLED", false)
        }
    }
    // False is emitted only when that rewrite reported failure.
    emit(BaseRepository.wrapNonEmpty(response))
}
