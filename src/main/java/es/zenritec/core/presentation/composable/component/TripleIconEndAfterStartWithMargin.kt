/*
 * A ConstraintLayout constrain block: invoke pins the element between topRef's top and bottomRef's
 * bottom and ends it before startRef's start.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TripleIconEndAfterStartWithMargin(
    private val bottomRef: ConstrainedLayoutReference,
    private val startRef: ConstrainedLayoutReference,
    private val startMargin: Float,
    private val topRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.bottom.linkTo(bottomRef.bottom)
        // startMargin is read as dp, so 8f leaves an 8.dp gap before startRef.
        c.end.linkTo(startRef.start, margin = startMargin.dp)
        c.top.linkTo(topRef.top)
    }
}
