/*
 * A constraint block that, invoked with an element's ConstrainScope, pins it to the parent's top
 * and horizontal edges.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

/** Fills the parent's width up to [maxWidth], anchored to the parent's top. */
internal class ConstrainMaxWidth(
    private val maxWidth: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top)
        // fillToConstraints spans the start-to-end gap and atMost caps it, so a 400dp parent with
        // a 320dp maxWidth gives 320dp.
        scope.width = Dimension.fillToConstraints.atMost(maxWidth)
    }
}
