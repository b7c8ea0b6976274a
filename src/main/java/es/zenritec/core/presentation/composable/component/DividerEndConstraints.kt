/*
 * Divider constraints pinned to the parent's bottom, stretching from the parent's start to 1.dp
 * before its end. In a 300dp parent the divider is 299dp wide.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object DividerEndConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end, margin = 1.dp)
        scope.start.linkTo(scope.parent.start)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.width = Dimension.fillToConstraints
    }
}
