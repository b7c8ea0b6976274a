/*
 * Constraint block that holds an item at the parent's bottom, spanning start to end with a capped
 * width.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

private class MaxWidthConstraint(private val maxWidth: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            // The width fills the parent's span up to maxWidth: a 400dp parent with maxWidth 320dp
            // gives 320dp.
            width = Dimension.fillToConstraints.atMost(maxWidth)
        }
    }
}
