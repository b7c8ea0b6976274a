/*
 * Pins a constrained reference 4.dp inside its parent's start edge; linking both top and bottom to
 * the parent centers it vertically.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object CustomSwitchStartConstraint : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start, margin = 4.dp)
        scope.top.linkTo(scope.parent.top)
    }
}
