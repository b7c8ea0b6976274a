/*
 * Takes a Composer and a change bitmask. It skips when the composer allows it, records a trace
 * event while tracing is active, and otherwise throws NullPointerException.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import kotlin.Function2
import kotlin.Unit

class ConstraintLayoutContent protected constructor() : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // When the low two bits of changed are 2 and the composer is skipping, the group is
        // skipped and nothing below runs.
        if ((changed and 3) == 2 && composer!!.skipping) {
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
