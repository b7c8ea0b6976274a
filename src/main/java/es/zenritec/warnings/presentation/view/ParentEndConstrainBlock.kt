/*
 * Constraint block that pins a layout reference to the parent's top-end corner, with the same
 * margin on both edges.
 */
package es.zenritec.warnings.presentation.view

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

internal class ParentEndConstrainBlock(
    private val margin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.run {
            end.linkTo(parent.end, margin = margin)
            top.linkTo(parent.top, margin = margin)
        }
    }
}
