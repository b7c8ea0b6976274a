package es.zenritec.notifications.presentation

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.coretemp.presentation.model.customview.ImageInfoType
import es.zenritec.notifications.domain.model.NotificationHistory

import kotlinx.coroutines.flow.update

class NotificationsHistoryHandler(
    private val viewModel: NotificationsHistoryViewModel
) : (BaseError) -> Unit {

    /**
     * Suscripción cuando se sucede un error: vacía el historial de notificaciones
     */
    override fun invoke(notificationsError: BaseError) {
        // Any error empties the history and shows the empty-data state, not an error message.
        viewModel.uiState.update {
            it.copy(notificationHistory = listOf(), infoType = ImageInfoType.EmptyData)
        }
    }
}

/**
 * Subscriber de la response del usecase con el historial de notificaciones
 */
class NotificationsHistorySuccessHandler(
    private val viewModel: NotificationsHistoryViewModel
) : (List<NotificationHistory>) -> Unit {

    /**
     * An empty result gives EmptyData, the same visual state as a failed load. Only a non-empty
     * list gives SuccessData.
     */
    override fun invoke(notifications: List<NotificationHistory>) {
        viewModel.uiState.update {
            it.copy(
                notificationHistory = viewModel.displayMapper.toDisplayModels(notifications),
                infoType = if (notifications.isEmpty()) ImageInfoType.EmptyData else ImageInfoType.SuccessData
            )
        }
    }
}

/**
 * Subscriber de error: muestra el feedback de error
 */
class NotificationsHistoryErrorHandler(
    private val viewModel: NotificationsHistoryViewModel
) : (BaseError) -> Unit {

    /**
     * Only shows feedback. The history currently shown stays as it is.
     */
    override fun invoke(updateError: BaseError) {
        viewModel.showErrorFeedback(true)
    }
}


/**
 * Subscriber de error: muestra el feedback de error
 */
class NotificationsHistoryErrorUpdateHandler(
    private val viewModel: NotificationsHistoryViewModel
) : (BaseError) -> Unit {


    /**
     * Behaves exactly like NotificationsHistoryErrorHandler. The error value is ignored.
     */
    override fun invoke(updateError: BaseError) {
        viewModel.showErrorFeedback(true)
    }
}
