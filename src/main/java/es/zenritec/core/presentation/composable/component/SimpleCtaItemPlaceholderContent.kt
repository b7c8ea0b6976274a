package es.zenritec.core.presentation.composable.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import kotlin.jvm.internal.Lambda

/**
 * Placeholder content that throws unless composition is skipped.
 */
class SimpleCtaItemPlaceholderContent protected constructor() : Lambda<Unit>(0), Function2<Composer, Int, Unit> {

    /**
     * Skips when possible, otherwise throws a [NullPointerException].
     *
     * @param composer A [Composer] for composition.
     * @param changed An [Int] for tracking changes.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Returning on skip avoids the throw below, so a skipped composition never fails here.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // This trace start gets no matching end, because the throw follows.
        if (isTraceInProgress()) {
            traceEventStart(-74958949, changed, -1, "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)")
        }
        throw NullPointerException()
    }
}
