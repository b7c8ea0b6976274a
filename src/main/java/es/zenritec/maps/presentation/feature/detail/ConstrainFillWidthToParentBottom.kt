/*
 * Applies the same constraints as ConstrainFillWidthToParent: bottom, start and end linked to the
 * parent, and width set to fillToConstraints, giving a full-width element at the bottom.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal object ConstrainFillWidthToParentBottom : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
        scope.width = Dimension.fillToConstraints
    }
}
