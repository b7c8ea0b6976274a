/*
 * Pins a composable against its parent's end edge at full parent height, for use as a
 * ConstraintLayout constrain block.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object HomeDayResumeEndConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.end.linkTo(constrainScope.parent.end)
        // Because both the top and bottom are linked to the parent, fillToConstraints stretches
        // the height across the parent instead of wrapping the content.
        constrainScope.height = Dimension.fillToConstraints
    }
}
