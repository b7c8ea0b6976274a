/*
 * Places a child in the space between the anchor's bottom and the parent's bottom, flush with the
 * parent start.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PoiCardBelowAnchorConstraints(
        private val anchor: ConstrainedLayoutReference,
        private val margin: Float
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        bottom.linkTo(parent.bottom)
        start.linkTo(parent.start)
        // The Float becomes dp here, so 8f leaves 8.dp under the anchor.
        top.linkTo(anchor.bottom, margin = margin.dp)
    }
}
