/*
 * Constraint block that spans an element vertically from the parent's top, offset by topMargin, to
 * the parent's bottom. Horizontally it spans from the end of startRef to the start of endRef.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class HomeShimmerTopStartEndConstraints(
    private val topMargin: Dp,
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = topMargin)
        scope.bottom.linkTo(scope.parent.bottom)
        // Neither horizontal link has a margin, so the element sits directly against the two
        // neighbouring references.
        scope.start.linkTo(startRef.end)
        scope.end.linkTo(endRef.start)
    }
}
