/*
 * A constraint block that sets only the vertical position, leaving horizontal links and size
 * unset.
 */
package es.zenritec.weather.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Top constraint linked to the bottom of [reference]. */
internal class ConstrainTopBelowFirst(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // No margin is passed, so the gap to reference is zero.
        scope.top.linkTo(reference.bottom)
    }
}
