/*
 * Row data for one history notification. The date pairs the mapper's day-category code with either
 * hour-and-minute text or full-date text.
 */
package es.zenritec.notifications.presentation.model

import es.zenritec.coretemp.presentation.model.NotificationsConfigTypes

data class NotificationHistoryDisplayModel(
    val id: Long,
    val title: String,
    val isRead: Boolean,
    val date: Pair<Int, String>,
    val type: NotificationsConfigTypes,
    val level: String?,
    val uri: String?,
    val selected: Boolean
)
