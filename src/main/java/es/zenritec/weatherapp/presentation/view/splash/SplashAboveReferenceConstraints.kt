/*
 * Places an element centered horizontally in the parent, with its bottom edge resting above the
 * top edge of another laid-out reference.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SplashAboveReferenceConstraints(
    private val reference: ConstrainedLayoutReference,
    private val bottomOffset: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // The margin raises the bottom edge. With bottomOffset 16.dp, the bottom sits 16 dp above
        // reference.top.
        constrainScope.bottom.linkTo(reference.top, margin = bottomOffset)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.start.linkTo(constrainScope.parent.start)
    }
}
