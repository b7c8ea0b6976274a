/*
 * Constraint lambda for ConstraintLayout that centers a child horizontally in its parent and pins
 * it to the parent's bottom edge with a margin.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

class BottomMarginConstraint(private val bottomMargin: Dp, private val maxWidth: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom, margin = bottomMargin)
            // The width stretches between the start and end links but stops at maxWidth, so on a
            // wider parent the child stays centered at that width.
            width = Dimension.fillToConstraints.atMost(maxWidth)
        }
    }
}
