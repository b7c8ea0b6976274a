/*
 * Constraint block that aligns a child to the parent's end and spans it vertically from the
 * anchor's top to the anchor's bottom.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class TopBottomToAnchor(
    private val anchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(anchor.top)
        scope.bottom.linkTo(anchor.bottom)
        // Width fills whatever the constraints allow instead of wrapping the content.
        scope.width = Dimension.fillToConstraints
    }
}
