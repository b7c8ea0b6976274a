/*
 * Runs a one-time setup: while a stored flag is unset, it enables three default notification
 * types, sets the flag and emits true; otherwise it emits false.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<Boolean>>.emitAutomaticNotificationsState(repository: NotificationRepository) {
    // A missing key reads as false, so the first run takes the setup branch.
    val isAutomaticNotificationsEnabled = repository.configurationApi.getBoolean("AUTOMATIC_NOTIFICATIONS_2", false)
    if (isAutomaticNotificationsEnabled.not()) {
        // Enable the default notification types only once and remember that it was done
        repository.getPoiNotificationAndSaveEnabled(NotificationsConfigTypes.PRECIPITATIONS)
        repository.getPoiNotificationAndSaveEnabled(NotificationsConfigTypes.WARNINGS)
        repository.getPoiNotificationAndSaveEnabled(NotificationsConfigTypes.POLLEN)
        // The flag is set only after all three enables, so a throw in one of them leaves the setup
        // to rerun.
        repository.configurationApi.putBoolean("AUTOMATIC_NOTIFICATIONS_2", true)
        emit(BaseRepository.wrapNonEmpty(true))
    } else {
        emit(BaseRepository.wrapNonEmpty(false))
    }
}
