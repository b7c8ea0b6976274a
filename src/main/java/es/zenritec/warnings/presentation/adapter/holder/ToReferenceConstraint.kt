/*
 * Places a composable after a reference's end, top-aligned with it, with margin as the gap between
 * them.
 */
package es.zenritec.warnings.presentation.adapter.holder

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ToReferenceConstraint(
    private val reference: ConstrainedLayoutReference,
    private val margin: Dp,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(reference.end, margin = margin)
        scope.top.linkTo(reference.top)
        // The width spans the space between the start and end links instead of wrapping the
        // content.
        scope.width = Dimension.fillToConstraints
    }
}
