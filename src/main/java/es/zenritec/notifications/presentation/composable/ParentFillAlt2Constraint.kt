/*
 * Constraint block that links all four edges of an item to the parent's matching edges with no
 * margins, leaving the item's size unchanged.
 */
package es.zenritec.notifications.presentation.composable

import androidx.constraintlayout.compose.ConstrainScope

private object ParentFillAlt2Constraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            start.linkTo(parent.start)
            top.linkTo(parent.top)
        }
    }
}
