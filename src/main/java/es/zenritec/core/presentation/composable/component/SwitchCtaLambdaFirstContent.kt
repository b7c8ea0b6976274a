/*
 * Composer callback that skips to its group end when changed and 3 equals 2 and the composer is
 * skipping; changed = 2 skips and changed = 3 does not. Otherwise it starts a trace event while
 * tracing, then throws NullPointerException.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

internal class SwitchCtaLambdaFirstContent protected constructor() : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        throw NullPointerException()
    }
}
