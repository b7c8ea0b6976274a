package es.zenritec.weather.presentation.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

/**
 * Placeholder content; composing it throws unless the group is skipped.
 */
internal class WeatherDetailPlaceholderContent : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Skipping is the only path without an exception. When the low bits of p2 are 0b0010 and
        // the composer is skipping, the group is skipped. Otherwise this throws.
        if (p2 and 0b0011 != 0b0010 || !p1.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    p2,
                    -0b0001,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            throw NullPointerException()
        } else {
            p1.skipToGroupEnd()
        }
    }
}
