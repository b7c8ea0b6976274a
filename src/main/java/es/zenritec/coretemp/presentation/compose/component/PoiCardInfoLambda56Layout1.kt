/*
 * Composable lambda body that first checks whether this composition can be skipped, and only then
 * records a trace event.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

internal class PoiCardInfoLambda56Layout1 : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The parenthesised value (changed and 3) equal to 2 means no inputs changed; together
        // with a skipping composer, the whole group is jumped over.
        if (changed and 3 == 2 && composer.skipping) {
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
        // This branch always fails
        throw NullPointerException()
    }
}
