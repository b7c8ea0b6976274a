/*
 * Constrain block that pins a child to the parent's top and stretches it between the parent's
 * start and end, inset by margin on both sides.
 */
package es.zenritec.weatherapp.presentation.view.widget

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

internal class ConstrainToParentWidth(private val margin: Dp, private val maxWidth: Dp) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start, margin = margin)
        scope.end.linkTo(scope.parent.end, margin = margin)
        // The width never exceeds maxWidth, even when the parent is wider.
        scope.width = Dimension.fillToConstraints.atMost(maxWidth)
    }
}
