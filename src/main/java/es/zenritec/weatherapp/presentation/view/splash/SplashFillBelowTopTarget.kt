/*
 * Fills the parent horizontally and fills vertically from a given horizontal anchor down to the
 * parent's bottom.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class SplashFillBelowTopTarget(
    private val topTarget: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(contentScope: ConstrainScope) {
        contentScope.bottom.linkTo(contentScope.parent.bottom)
        contentScope.end.linkTo(contentScope.parent.end)
        contentScope.start.linkTo(contentScope.parent.start)
        contentScope.top.linkTo(topTarget)
        // The height becomes the gap between topTarget and the parent bottom. In an 800 dp parent
        // with the anchor at 200 dp, the height is 600 dp.
        contentScope.height = Dimension.fillToConstraints
        contentScope.width = Dimension.fillToConstraints
    }
}
