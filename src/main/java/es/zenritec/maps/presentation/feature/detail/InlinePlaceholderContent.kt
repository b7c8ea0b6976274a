/*
 * Composable body that, unless skipped, starts a trace event when tracing is active and then
 * always throws NullPointerException, composing nothing. When the change flags and the composer
 * allow skipping, it skips the group instead, so no exception is thrown.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

class InlinePlaceholderContent protected constructor() : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (((changed and 0x3) != 0x2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    changed,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            throw NullPointerException()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
