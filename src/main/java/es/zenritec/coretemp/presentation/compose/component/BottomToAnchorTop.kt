/*
 * Constraint block that aligns a child to the parent's end and keeps it vertically between the
 * parent's top and the anchor's top.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class BottomToAnchorTop(private val anchor: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
        // The 8 dp margin keeps a gap above the anchor.
        scope.bottom.linkTo(anchor.top, margin = 8.dp)
    }
}
