/*
 * Composable content body in function form that receives the composer and a changed bitmask, and
 * emits a trace event under a fixed key only while tracing is active.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

class PoiCardInfoCl11Content protected constructor() : Lambda<Unit>(0), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Low bits equal to 2 mean no input changed; only then, if the composer allows skipping,
        // the whole group is skipped.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -74958949, changed, -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
            )
        }
        throw NullPointerException()
    }
}
