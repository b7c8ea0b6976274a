/*
 * Constraint for the card. Its edges link to the parent's start and end, its top links to topRef's
 * bottom, and its width fills the space between the edges, capped at maxWidth.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

internal class MaxWidthConstraint(
    private val topRef: ConstrainedLayoutReference,
    private val maxWidth: Dp,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(topRef.bottom)
        // For example, a 360dp-wide parent with maxWidth 480dp gives a width of 360dp, while an
        // 800dp parent gives 480dp.
        scope.width = Dimension.fillToConstraints.atMost(maxWidth)
    }

}
