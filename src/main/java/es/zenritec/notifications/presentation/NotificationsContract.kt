package es.zenritec.notifications.presentation

import es.zenritec.weatherapp.presentation.viewmodel.SplashCallback

/**
 * Ids arrive here as Strings, not as the Long ids used in NotificationHistory.
 */
interface NotificationsContract {
    fun onNotificationPressed(notificationId: String)
    fun onNotificationDismissed(notificationId: String)
    fun onStatusChanged(status: SplashCallback)
}
