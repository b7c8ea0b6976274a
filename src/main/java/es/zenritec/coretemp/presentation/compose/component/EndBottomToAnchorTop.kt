/*
 * Constraint block that puts a child at the parent's end, with its bottom 8 dp above the anchor's
 * top edge.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class EndBottomToAnchorTop(private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        // There is no top link, so only this bottom edge fixes the vertical position.
        scope.bottom.linkTo(anchor.top, margin = 8.dp)
    }
}
