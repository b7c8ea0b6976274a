/*
 * Links a child to the parent's top with topMargin and stretches it between the parent's start and
 * end, capped at maxWidth. For example, in a 600 dp parent with maxWidth 400 dp, the child is 400
 * dp wide and centred.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

internal class WarningDetailBoxTopConstraint(
    private val topMargin: Dp,
    private val maxWidth: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = topMargin)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints.atMost(maxWidth)
    }
}
