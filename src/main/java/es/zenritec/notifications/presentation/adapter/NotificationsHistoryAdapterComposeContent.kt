/*
 * Hosts a single notification history item inside EltScreen, forwarding the adapter, display model
 * and layout flag unchanged.
 */
package es.zenritec.notifications.presentation.adapter

import androidx.compose.runtime.Composable

import es.zenritec.coretemp.presentation.compose.component.EltScreen
import es.zenritec.notifications.presentation.model.NotificationHistoryDisplayModel

/**
 * Expression body, so the result is whatever the EltScreen call returns.
 */
@Composable
fun NotificationsHistoryAdapterComposeContent(
    notificationsHistoryAdapter: NotificationsHistoryAdapter,
    displayModel: NotificationHistoryDisplayModel,
    isTabletOrPortrait: Boolean,
) = EltScreen {
    NotificationsHistoryAdapterItemContent(notificationsHistoryAdapter, displayModel, isTabletOrPortrait)
}
