/*
 * A reusable ConstraintLayout Compose block that pins the top to the parent with a margin and
 * centres the element horizontally. The width fills the constraints but never exceeds maxWidth.
 */
package es.zenritec.compare.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost
import androidx.compose.ui.unit.Dp

internal class ConstrainBlock(
    private val topMargin: Dp,
    private val maxWidth: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, topMargin)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.width = Dimension.fillToConstraints.atMost(maxWidth)
    }
}
