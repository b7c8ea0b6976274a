/*
 * Divider constraints pinned to the parent's bottom, with the same margin at both start and end.
 * Width fills the space between them, so a 16dp margin in a 300dp parent gives 268dp.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal class EndMarginConstraints(val margin: Dp) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, margin = margin)
        scope.start.linkTo(scope.parent.start, margin = margin)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.fillToConstraints
    }
}
