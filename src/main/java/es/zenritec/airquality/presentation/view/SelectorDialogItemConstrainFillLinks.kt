/*
 * Constrains a reference to fill the span from the parent's start to the start of methodRef, with
 * margin on all four links; fillToConstraints stretches its width over that span instead of
 * wrapping content.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SelectorDialogItemConstrainFillLinks(
    val methodRef: ConstrainedLayoutReference,
    val margin: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            bottom.linkTo(parent.bottom, margin = margin)
            start.linkTo(parent.start, margin = margin)
            // Ending at methodRef.start stops this element from running under the one methodRef
            // refers to.
            end.linkTo(methodRef.start, margin = margin)
            top.linkTo(parent.top, margin = margin)
            width = Dimension.fillToConstraints
        }
    }
}
