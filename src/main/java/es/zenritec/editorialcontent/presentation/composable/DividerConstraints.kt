/*
 * Places a rule under an anchor: its top sits topMargin below the anchor's bottom, its start lines
 * up with the anchor's start, and fillToConstraints stretches the width from there to the parent's
 * end.
 */
package es.zenritec.editorialcontent.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class DividerConstraints(
    private val dividerAnchorRef: ConstrainedLayoutReference,
    private val topMargin: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scopeDivider: ConstrainScope) {
        with(scopeDivider) {
            top.linkTo(anchor = dividerAnchorRef.bottom, margin = topMargin)
            start.linkTo(anchor = dividerAnchorRef.start)
            end.linkTo(anchor = parent.end)
            width = Dimension.fillToConstraints
        }
    }
}
