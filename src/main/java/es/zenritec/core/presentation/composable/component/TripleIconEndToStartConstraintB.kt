/*
 * Links the element's bottom, end and top exactly as TripleIconEndToStartConstraint does, with the
 * end flush against startRef's start and no margins.
 */
package es.zenritec.core.presentation.composable.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class TripleIconEndToStartConstraintB(
    private val bottomRef: ConstrainedLayoutReference,
    private val startRef: ConstrainedLayoutReference,
    private val topRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.bottom.linkTo(bottomRef.bottom)
        // Linking this end to startRef's start puts the element immediately before startRef in the
        // layout direction.
        c.end.linkTo(startRef.start)
        c.top.linkTo(topRef.top)
    }
}
