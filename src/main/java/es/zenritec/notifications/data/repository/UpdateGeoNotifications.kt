/*
 * Gathers the enabled notifications of notificationTypes from configurationApi, builds one entity
 * from them with PoiNotificationDbMapper and hands it to updateOrRemoveNotification, then emits
 * the Boolean outcome.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.data.notificationTypes
import es.zenritec.notifications.data.extension.filterEnabledNotifications
import es.zenritec.notifications.data.mapper.PoiNotificationDbMapper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NotificationRepository.updateGeoNotifications(
    collector: FlowCollector<DataResponse<Boolean>>
) {
        val filterNotifications =
                filterEnabledNotifications(
                        configurationApi, false,
                        notificationTypes,
                        false
                )
                    
        // Nothing to update counts as success
        var result = true
        // An empty filter result skips the mapper and the update, so result stays true.
        if (filterNotifications.isNotEmpty()) {
            val currentEntity = PoiNotificationDbMapper.createCurrentEntity(filterNotifications)
            result = updateOrRemoveNotification(currentEntity)
        }
        // The IS_NOTIFICATION_GEO_ENABLED flag is written only when result is true, which includes
        // the empty case; on false the stored value is left untouched.
        if(result){
            configurationApi.putBoolean("IS_NOTIFICATION_GEO_ENABLED", true)
        }
        collector.emit(BaseRepository.wrapNonEmpty(result))
}
