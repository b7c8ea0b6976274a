/*
 * Composable lambda nested three levels deep inside the editorial content box, receiving the
 * composer and its change bits.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

@OptIn(ComposeCompilerApi::class)
internal class EditorialContentBoxContent3 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed: skip this group
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The trace label names the nested lambda within the editorial content box.
        if (isTraceInProgress()) {
            traceEventStart(
                1610622351,
                changed,
                -1,
                "es.zenritec.editorialcontent.presentation.composable.EditorialContentBox.<anonymous>.<anonymous>.<anonymous> (EditorialContentBox.kt:84)"
            )
        }
        throw NullPointerException()
    }
}
