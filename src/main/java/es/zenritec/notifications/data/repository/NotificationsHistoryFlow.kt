/*
 * Loads the history rows from the DAO, maps them to domain models and emits them; a null result
 * becomes an empty-data error instead.
 */
package es.zenritec.notifications.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.notifications.domain.model.NotificationHistory
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<List<NotificationHistory>>>.emitNotificationsHistory(repository: NotificationRepository) {

    val activeItems = repository.notificationHistoryDao.runInTransaction()
    if (activeItems != null) {
        emit(
            BaseRepository.wrapNonEmpty(
                repository.notificationHistoryDbMapper.mapList(activeItems)
            )
        )
    } else {
        // Only a null result takes this path; an empty list goes through wrapNonEmpty above.
        emit(DataResponse.ErrorResponse(BaseError.EmptyError))
    }
}
