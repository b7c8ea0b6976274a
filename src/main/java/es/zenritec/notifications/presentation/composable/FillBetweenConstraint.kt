/*
 * Constraint block that fills the area to the right of startReference and below topReference,
 * reaching the parent's bottom and end edges. Both width and height stretch to fill the space
 * between their anchors.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class FillBetweenConstraint(
    private val margin: Dp,
    private val startReference: ConstrainedLayoutReference,
    private val topReference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(parent.bottom, margin = margin)
            end.linkTo(parent.end, margin = margin)
            start.linkTo(startReference.end, margin = margin)
            // This is the only link with no margin, so the item starts right at topReference's
            // bottom edge.
            top.linkTo(topReference.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
