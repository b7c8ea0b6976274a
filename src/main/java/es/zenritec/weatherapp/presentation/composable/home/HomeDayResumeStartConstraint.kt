/*
 * Constrains a composable to the full parent height and to the horizontal gap between two
 * siblings, from startRef's end edge to endRef's start edge.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class HomeDayResumeStartConstraint(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.start.linkTo(startRef.end)
        constrainScope.end.linkTo(endRef.start)
        // The height stretches between the parent's top and bottom links.
        constrainScope.height = Dimension.fillToConstraints
    }
}
