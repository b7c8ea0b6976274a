/*
 * A composable no-argument function whose invoke always throws NullPointerException; its
 * constructor is protected.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.runtime.Composable

class NotificationHistoryItemConstraintLayout1 protected constructor() : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        throw NullPointerException()
    }
}
