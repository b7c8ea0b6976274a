/*
 * Places a ConstraintLayout child between an anchor and the parent's bottom, spanning from the
 * parent's start to its end.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class WarningDetailBoxBelowConstraint(
    private val anchor: ConstrainedLayoutReference,
    private val spacing: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
        // spacing is the gap between the anchor's bottom and this child's top. For example, 8.dp
        // leaves 8 dp of empty space between them.
        scope.top.linkTo(anchor.bottom, margin = spacing)
    }
}
