/*
 * Holds one past notification for a history list; level, uri and payload are optional and default
 * to null.
 */
package es.zenritec.notifications.domain.model

import java.time.ZonedDateTime

data class NotificationHistory (
    val id: Long,
    val title: String,
    val isRead: Boolean,
    val date: ZonedDateTime,
    val type: String,
    val level: String?= null,
    val uri: String? = null,
    val payload: Map<*, *>? = null
)
