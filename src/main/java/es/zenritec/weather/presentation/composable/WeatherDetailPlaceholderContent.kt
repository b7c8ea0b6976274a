package es.zenritec.weather.presentation.composable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart

/**
 * Placeholder content; composing it throws unless the group is skipped.
 */
internal class WeatherDetailPlaceholderContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping is the only path without an exception. When the low bits of changed are 0b0010 and
        // the composer is skipping, the group is skipped. Otherwise this throws.
        if (changed and 0b0011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -74958949,
                    changed,
                    -0b0001,
                    "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:371)"
                )
            }
            throw NullPointerException()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
