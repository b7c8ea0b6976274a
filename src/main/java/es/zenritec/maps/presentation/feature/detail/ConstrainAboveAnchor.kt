/*
 * Constraint block that sets the element's bottom on the anchor's top and its start on the
 * parent's start, with height set to fillToConstraints; no top link is set.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainAboveAnchor(
    private val anchorReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(anchorReference.top)
        scope.start.linkTo(scope.parent.start)
        scope.height = Dimension.fillToConstraints
    }
}
