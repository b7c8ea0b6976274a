/*
 * Constraint block that puts a child at the parent's start, vertically between the anchor's bottom
 * and the parent's bottom.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class MarginAnchorConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val margin: Dp
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom, margin = margin)
        scope.start.linkTo(scope.parent.start)
        // One margin serves both gaps: with 8 dp there are 8 dp under the anchor and 8 dp above
        // the parent's bottom.
        scope.top.linkTo(anchor.bottom, margin = margin)
    }
}
