/*
 * Holds permission state, with both flags false by default and an optional notification type that
 * is null by default.
 */
package es.zenritec.notifications.presentation.model

import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes

data class NotificationPermissionDisplayModel(
    val isPermissionActived: Boolean = false,
    val needReturnIfDisable: Boolean = false,
    val selectedNotification: NotificationsConfigTypes? = null
)
