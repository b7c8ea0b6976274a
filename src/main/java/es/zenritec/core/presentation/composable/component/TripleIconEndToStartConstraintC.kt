/*
 * Another constrain block without margins: top follows topRef, bottom follows bottomRef, and the
 * end attaches to startRef's start.
 */
package es.zenritec.core.presentation.composable.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TripleIconEndToStartConstraintC(
    private val bottomRef: ConstrainedLayoutReference,
    private val startRef: ConstrainedLayoutReference,
    private val topRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Each call adds the three links to the scope it is given and keeps no state of its own.
     */
    override fun invoke(c: ConstrainScope) {
        c.bottom.linkTo(bottomRef.bottom)
        c.end.linkTo(startRef.start)
        c.top.linkTo(topRef.top)
    }
}
