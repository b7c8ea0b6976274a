/*
 * Places a child right after the anchor's end and vertically centres it in the parent, as top and
 * bottom both link to it.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PoiCardStartOfAnchorBottomConstraints(
        private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(anchor.end)
        bottom.linkTo(parent.bottom)
        top.linkTo(parent.top)
    }
}
