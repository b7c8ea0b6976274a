/*
 * Constraint block that pins an element's top and bottom to the parent and its end to the parent's
 * end.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

private class HomeShimmerEndConstraints(
    private val topMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, margin = topMargin)
        scope.bottom.linkTo(scope.parent.bottom)
        // The end inset is a fixed 14.dp, while the top margin comes from the constructor, and no
        // start link is made.
        scope.end.linkTo(scope.parent.end, margin = 14.dp)
    }
}
