/*
 * Places a child to the end of the anchor, top-aligned with it, and stretches it to the parent's
 * end.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class PoiCardMarginStartConstraints(
        private val anchor: ConstrainedLayoutReference,
        private val margin: Float
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        // Margin 12f leaves 12.dp between the anchor's end and the child.
        start.linkTo(anchor.end, margin = margin.dp)
        end.linkTo(parent.end)
        top.linkTo(anchor.top)
        width = Dimension.fillToConstraints
    }
}
