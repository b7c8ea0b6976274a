package es.zenritec.notifications.presentation

import es.zenritec.weatherapp.presentation.viewmodel.SplashCallback

/**
 * Push topic subscriptions, and the push token handed to the splash callback once it is known.
 */
interface NotificationsContract {
    fun subscribeTo(topic: String)
    fun unsubscribeOf(topic: String)
    fun onStatusChanged(status: SplashCallback)
    /** Reports a shown notification, by its id, as opened by the user. */
    fun onNotificationPressed(notificationId: String)
}
