/*
 * Constrains a reference to the parent's top and bottom, which centers it vertically, and to the
 * parent's end with the given margin.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

internal class SelectorDialogItemConstrainEndLinks(
    val margin: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end, margin = margin)
            top.linkTo(parent.top)
        }
    }
}
