/*
 * Renders one notification history row whose click and long-click handlers come from clickAction
 * and longClickAction, built from the adapter and display model; the same isTabletOrPortrait flag
 * also drives the row's action mode.
 */
package es.zenritec.notifications.presentation.adapter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import es.zenritec.notifications.presentation.composable.NotificationHistoryItem
import es.zenritec.notifications.presentation.model.NotificationHistoryDisplayModel

/**
 * The opt-in is needed because combinedClickable is experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NotificationsHistoryAdapterItemContent(
    notificationsHistoryAdapter: NotificationsHistoryAdapter,
    displayModel: NotificationHistoryDisplayModel,
    isTabletOrPortrait: Boolean,
) {
    NotificationHistoryItem(
        modifier = Modifier.combinedClickable(
            onClick = clickAction(notificationsHistoryAdapter, displayModel, isTabletOrPortrait),
            onLongClick = longClickAction(notificationsHistoryAdapter, displayModel),
        ),
        notification = displayModel,
        isActionMode = isTabletOrPortrait,
    )
}
