/*
 * Stretches an element across the parent's width and vertically between two horizontal anchors,
 * with top linked to topTarget and bottom linked to bottomTarget.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

/**
 * The constructor takes the bottom anchor first and the top anchor second.
 */
internal class SplashSpanConstraints(
    private val bottomTarget: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val topTarget: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(spanScope: ConstrainScope) {
        spanScope.bottom.linkTo(bottomTarget)
        spanScope.end.linkTo(spanScope.parent.end)
        spanScope.start.linkTo(spanScope.parent.start)
        spanScope.top.linkTo(topTarget)
        // The height is the distance between the anchors. With topTarget at 100 dp and
        // bottomTarget at 400 dp, the element is 300 dp tall.
        spanScope.height = Dimension.fillToConstraints
        spanScope.width = Dimension.fillToConstraints
    }
}
