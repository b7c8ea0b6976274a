/*
 * Composable lambda used as ConstraintLayout content in the editorial content box.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

@OptIn(ComposeCompilerApi::class)
internal class EditorialContentBoxConstraintLayoutContent5 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing costs nothing unless a trace is being recorded.
        if (isTraceInProgress()) {
            traceEventStart(
                1200550679,
                changed,
                -1,
                "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:459)"
            )
        }
        throw NullPointerException()
    }
}
