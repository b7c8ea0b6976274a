/*
 * Constraint block that pins the item's top to the parent and spans it between the parent's start
 * and end with an equal margin on each side. fillToConstraints sets the width to the parent width
 * minus two margins, so 360dp with a 16dp margin gives 328dp.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private class SwitchCtaItemMarginConstraints(
    private val margin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        val parent = constrainScope.parent
        constrainScope.top.linkTo(parent.top)
        val parent2 = constrainScope.parent
        constrainScope.start.linkTo(parent2.start, margin)
        val parent3 = constrainScope.parent
        constrainScope.end.linkTo(parent3.end, margin)
        constrainScope.width = Dimension.fillToConstraints
    }
}
