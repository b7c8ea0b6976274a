/*
 * Constraint block that stretches an item from the parent's start, inset by the margin, to the
 * start of another reference. Because of fillToConstraints, its width is the space between those
 * anchors.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ReferenceConstrainBlock(
    private val reference: ConstrainedLayoutReference,
    private val margin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            end.linkTo(reference.start)
            start.linkTo(parent.start, margin = margin)
            top.linkTo(parent.top, margin = margin)
            width = Dimension.fillToConstraints
        }
    }
}
