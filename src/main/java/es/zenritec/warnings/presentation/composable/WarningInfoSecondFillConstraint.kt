/*
 * Places a child below the anchor and stretches it across the parent, keeping margin at the start,
 * at the end, and between the anchor and the child's top. For example, a 360 dp parent with a 16
 * dp margin gives a 328 dp wide child.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class WarningInfoSecondFillConstraint(
    private val anchor: ConstrainedLayoutReference,
    private val margin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, margin = margin)
        scope.top.linkTo(anchor.bottom, margin = margin)
        scope.end.linkTo(scope.parent.end, margin = margin)
        scope.width = Dimension.fillToConstraints
    }
}
