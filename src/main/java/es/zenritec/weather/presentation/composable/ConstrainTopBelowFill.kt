/*
 * A constraint block that stacks an element under a sibling and stretches it across the parent's
 * whole width.
 */
package es.zenritec.weather.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/** Below [reference], filling the parent's width. */
internal class ConstrainTopBelowFill(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Only the top edge follows reference; both horizontal edges come from the parent.
        scope.top.linkTo(reference.bottom)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
        scope.width = Dimension.fillToConstraints
    }
}
