/*
 * Composable body for a sponsor ConstraintLayout with no content. When the low two bits of i equal
 * 2 and the composer is skipping, it jumps to the group end; otherwise it starts a trace event
 * when tracing is active.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

internal class SponsorConstraintLayoutEmptyContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        if (i and 3 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    i,
                    -1,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            // Stub content: always throws.
            throw NullPointerException()
        } else composer.skipToGroupEnd()
    }

}
