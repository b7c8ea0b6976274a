/*
 * Constraint block that makes a reference as wide as the parent. Its height fills the space from 1
 * dp below the parent's top to 15 dp above bottomRef's top.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class ConstraintTop(val bottomRef: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(it: ConstrainScope) {
        it.top.linkTo(it.parent.top, 1.dp)
        it.bottom.linkTo(bottomRef.top, 15.dp)
        it.height = Dimension.fillToConstraints
        it.width = Dimension.matchParent
    }
}
