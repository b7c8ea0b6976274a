/*
 * Constraint block that anchors an element to the parent's bottom, start and end, with width set
 * to fillToConstraints so it stretches along the bottom edge; the top stays unlinked.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstrainFillWidthToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
        scope.width = Dimension.fillToConstraints
    }
}
