/*
 * Places a child at the parent's top start, ending at the anchor's start edge.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class PoiCardAnchorConstraints(
        private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(anchor.start)
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        // Fill-to-constraints makes the width the whole gap between parent start and anchor.
        width = Dimension.fillToConstraints
    }
}
