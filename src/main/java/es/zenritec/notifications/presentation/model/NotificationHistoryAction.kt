/*
 * The actions that can be performed on the notification history list. Load and Select each carry a
 * single notification. Read, Unread and Delete carry a mutable list, so one action can apply to
 * several rows at once.
 */
package es.zenritec.notifications.presentation.model

sealed class NotificationHistoryAction {
    data class Load(val notification: NotificationHistoryDisplayModel) : NotificationHistoryAction()
    data class Read(val notifications: ArrayList<NotificationHistoryDisplayModel>) : NotificationHistoryAction()
    data class Unread(val notifications: ArrayList<NotificationHistoryDisplayModel>) : NotificationHistoryAction()
    data class Delete(val notifications: ArrayList<NotificationHistoryDisplayModel>) : NotificationHistoryAction()
    data class Select(val notification: NotificationHistoryDisplayModel) : NotificationHistoryAction()
}
