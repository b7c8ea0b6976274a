package es.zenritec.notifications.presentation

/**
 * Starts and stops the periodic work behind the follow-me notification (the temperature of the
 * current location, kept in the notification bar).
 */
interface GeofencingWorkManagerProvider {
    fun schedule()
    fun cancel()
}
