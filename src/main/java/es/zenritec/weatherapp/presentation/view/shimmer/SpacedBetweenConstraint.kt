/*
 * Constraint lambda that centers a child vertically in its parent and stretches it across the
 * horizontal gap between two sibling references.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class SpacedBetweenConstraint(
    private val spacing: Dp,
    private val previousRef: ConstrainedLayoutReference,
    private val nextRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            start.linkTo(previousRef.end, margin = spacing)
            end.linkTo(nextRef.start, margin = spacing)
            // fillToConstraints sets the width to whatever remains between previousRef's end and
            // nextRef's start, less spacing on each side, so the child shrinks as its neighbours
            // grow.
            width = Dimension.fillToConstraints
        }
    }
}
