/*
 * Constraint block that ends a child at the anchor's start with a margin, or at the parent's end,
 * and pins its top to the parent's top.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class EndToAnchorOrParent(
    private val useAnchor: Boolean,
    private val anchor: ConstrainedLayoutReference,
    private val margin: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        // When useAnchor is false, the margin is not applied at all.
        if (useAnchor) {
            scope.end.linkTo(anchor.start, margin = margin)
        } else {
            scope.end.linkTo(scope.parent.end)
        }
        scope.top.linkTo(scope.parent.top)
        // Width comes from the constraints, not from the content.
        scope.width = Dimension.fillToConstraints
    }
}
