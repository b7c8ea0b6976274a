/*
 * Constraint block that links the item's bottom, start and top to the parent with the end left
 * free, so the item sits at the parent's start, centred vertically.
 */
package es.zenritec.core.presentation.composable.component

import androidx.constraintlayout.compose.ConstrainScope

private class SwitchCtaItemBottomConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.bottom.linkTo(parent.bottom)
        val parent2 = constrainScope.parent
        constrainScope.start.linkTo(parent2.start)
        val parent3 = constrainScope.parent
        constrainScope.top.linkTo(parent3.top)
    }
}
