/*
 * Places a child at the parent's top, starting right where the anchor ends, so it follows the
 * anchor horizontally.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class PoiCardEndOfAnchorConstraints(
        private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        start.linkTo(anchor.end)
        top.linkTo(parent.top)
    }
}
