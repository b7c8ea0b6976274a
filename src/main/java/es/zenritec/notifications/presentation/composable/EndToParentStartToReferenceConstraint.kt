/*
 * Constraint block that puts an item after startReference and against the parent's end and top,
 * using the same margin on all three links.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class EndToParentStartToReferenceConstraint(
    private val startReference: ConstrainedLayoutReference,
    private val margin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            end.linkTo(parent.end, margin = margin)
            start.linkTo(startReference.end, margin = margin)
            top.linkTo(parent.top, margin = margin)
            // With fillToConstraints, the width is the gap between startReference.end and
            // parent.end after both margins are taken off.
            width = Dimension.fillToConstraints
        }
    }
}
