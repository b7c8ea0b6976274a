/*
 * Composable content lambda that does nothing when recomposition can be skipped: it checks the
 * change bits and jumps to the group's end.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.runtime.Composer

class ConstraintLayoutContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 3 keeps the low two bits, so changed = 6 gives 2 and allows a skip, while
        // changed = 3 gives 3 and does not.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        throw NullPointerException()
    }
}
