/*
 * A constrain block that starts the element at the parent's start, aligns its top with topRef's
 * top, and stretches its height to its vertical constraints.
 */
package es.zenritec.core.presentation.composable.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class TripleIconRowModifierConstraint(private val topRef: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(c: ConstrainScope) {
        c.start.linkTo(c.parent.start)
        c.top.linkTo(topRef.top)
        c.height = Dimension.fillToConstraints
    }
}
