/*
 * A plain no-argument function whose invoke always throws NullPointerException.
 */
package es.zenritec.notifications.presentation.composable

class NotificationHistoryItemConstraintLayout1Inner protected constructor(): () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
