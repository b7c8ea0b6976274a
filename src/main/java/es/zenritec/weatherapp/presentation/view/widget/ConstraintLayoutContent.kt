/*
 * Composable content lambda that can only skip; any call that is not skipped throws.
 */
package es.zenritec.weatherapp.presentation.view.widget

import androidx.compose.runtime.Composer

class ConstraintLayoutContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Low two bits equal to 2 mark the call as unchanged; when the composer is also skipping,
        // the group is skipped and nothing throws.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Body is never reached; it only throws.
        throw NullPointerException()
    }
}
