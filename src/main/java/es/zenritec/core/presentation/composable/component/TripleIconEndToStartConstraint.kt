/*
 * A constrain block with no margins: the element spans vertically from topRef's top to bottomRef's
 * bottom, and its end touches startRef's start.
 */
package es.zenritec.core.presentation.composable.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TripleIconEndToStartConstraint(
    private val bottomRef: ConstrainedLayoutReference,
    private val startRef: ConstrainedLayoutReference,
    private val topRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.bottom.linkTo(bottomRef.bottom)
        c.end.linkTo(startRef.start)
        c.top.linkTo(topRef.top)
    }
}
