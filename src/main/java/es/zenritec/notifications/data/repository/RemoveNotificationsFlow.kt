/*
 * Removes notifications for a list of POIs by passing the current configuration, premium flag and
 * POIs, with isRemoving set, to the repository's filterNotificationsToUpdate, then emits that
 * Boolean through BaseRepository.wrapNonEmpty.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<Boolean>>.removeNotifications(
    repository: NotificationRepository,
    actualNotifications: NotificationsConfigTypes,
    isPremium: Boolean,
    poisList: ArrayList<Poi>
) {
    // with(repository) is needed so filterNotificationsToUpdate resolves against the repository,
    // and its return value alone decides what is emitted.
    val response = with(repository) {
        filterNotificationsToUpdate(
            actualNotifications = actualNotifications,
            isPremium = isPremium,
            poisList = poisList,
            isRemoving = true
        )
    }
    emit(BaseRepository.wrapNonEmpty(response))
}
