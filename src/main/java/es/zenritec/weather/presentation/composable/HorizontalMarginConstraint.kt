package es.zenritec.weather.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

/**
 * Pins the element to the top of its parent, centered horizontally with the given margin,
 * filling the available width up to [maxWidth].
 */
class HorizontalMarginConstraint(
    private val horizontalMargin: Dp,
    private val maxWidth: Dp,
): (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(
            anchor = scope.parent.end,
            margin = horizontalMargin,
        )

        scope.start.linkTo(
            anchor = scope.parent.start,
            margin = horizontalMargin,
        )

        scope.top.linkTo(
            anchor = scope.parent.top,
        )

        // Takes the width between both margins, capped at maxWidth. With a 400dp parent, 16dp
        // margins and maxWidth 320dp, width is 320dp and sits 40dp from each edge.
        scope.width = Dimension.fillToConstraints.atMost(maxWidth)
    }
}
