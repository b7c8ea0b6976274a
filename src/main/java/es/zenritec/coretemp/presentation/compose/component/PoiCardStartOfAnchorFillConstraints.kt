/*
 * Puts a child just after the anchor's end, centred vertically by linking both top and bottom to
 * the parent's edges.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PoiCardStartOfAnchorFillConstraints(
        private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(anchor.end)
        bottom.linkTo(parent.bottom)
        top.linkTo(parent.top)
    }
}
