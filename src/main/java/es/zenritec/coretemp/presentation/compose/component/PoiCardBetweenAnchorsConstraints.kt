/*
 * Places a child below one anchor and to the start of another, stretching from the parent start to
 * that other anchor's start edge.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

private class PoiCardBetweenAnchorsConstraints(
        private val startAnchor: ConstrainedLayoutReference,
        private val bottomAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(startAnchor.start)
        start.linkTo(parent.start)
        // A fixed 5.dp gap separates the child from the bottom anchor.
        top.linkTo(bottomAnchor.bottom, margin = 5.dp)
        width = Dimension.fillToConstraints
    }
}
