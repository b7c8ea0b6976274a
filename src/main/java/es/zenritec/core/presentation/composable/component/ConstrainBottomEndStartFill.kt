/*
 * Constraint block that pins an element to the parent's bottom, start and end, and stretches its
 * width between start and end.
 */
package es.zenritec.core.presentation.composable.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal val ConstrainBottomEndStartFill: ConstrainScope.() -> Unit = {
    bottom.linkTo(parent.bottom)
    end.linkTo(parent.end)
    start.linkTo(parent.start)
    width = Dimension.fillToConstraints
}
