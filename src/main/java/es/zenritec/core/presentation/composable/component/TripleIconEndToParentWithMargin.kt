/*
 * A constrain block that aligns the element's top and bottom with topRef and bottomRef and anchors
 * its end to the parent's end.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TripleIconEndToParentWithMargin(
    private val endMargin: Float,
    private val bottomRef: ConstrainedLayoutReference,
    private val topRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.bottom.linkTo(bottomRef.bottom)
        // endMargin is taken as dp and insets the element from the parent's end.
        c.end.linkTo(c.parent.end, margin = endMargin.dp)
        c.top.linkTo(topRef.top)
    }
}
