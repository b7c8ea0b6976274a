/*
 * Implements a composable content lambda that takes a Composer and a change bitmask, skips its
 * group when allowed, and starts a trace event only while tracing is active.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

private class ConstraintLayoutContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping needs both conditions: for example, changed = 6 gives 6 and 3 = 2, and if the
        // composer is skipping, the group ends without running.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)",
            )
        }
        // the actual content is inlined into the caller
        throw NullPointerException()
    }
}
