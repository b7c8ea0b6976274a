/*
 * Stretches an element across the parent's full width and starts it vertically at the same top
 * edge as a given reference.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class SplashBelowReferenceConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.start.linkTo(constrainScope.parent.start)
        // This links to reference.top, not reference.bottom, so the element begins at the
        // reference's own top and overlaps it rather than sitting below it.
        constrainScope.top.linkTo(reference.top)
        constrainScope.width = Dimension.fillToConstraints
    }
}
