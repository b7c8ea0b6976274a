/*
 * Places a child at the parent's top, its start edge touching the anchor's end, leaving height and
 * width to content.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PoiCardStartOfAnchorTopConstraints(
        private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(anchor.end)
        top.linkTo(parent.top)
    }
}
