/*
 * Constraint block that links the item's start and top to the parent's start and top, with no
 * margin.
 */
package es.zenritec.notifications.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope

private object ParentStartTopAltConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
