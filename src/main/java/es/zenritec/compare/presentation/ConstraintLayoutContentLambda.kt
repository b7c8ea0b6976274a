/*
 * Implements a composable content function that takes a Composer and change flags, and emits a
 * trace event while tracing is active.
 */
package es.zenritec.compare.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

class ConstraintLayoutContentLambda(
    ): (Composer, Int) -> Unit{
    override fun invoke(composer: Composer, changed: Int): Unit {
        // If the change flags and the composer both allow skipping, the whole group is skipped and
        // nothing below runs.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-74958949, changed, -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
        }
        null!!
    }

}
