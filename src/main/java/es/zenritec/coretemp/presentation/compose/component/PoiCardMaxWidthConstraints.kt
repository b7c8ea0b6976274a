/*
 * Spans a child across the parent's top, filling start to end but capped at maxWidth in dp.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.atMost

private class PoiCardMaxWidthConstraints(
        private val maxWidth: Float
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(parent.end)
        start.linkTo(parent.start)
        top.linkTo(parent.top)
        // On a 600.dp parent with maxWidth 400f the child is 400.dp, centred.
        width = Dimension.fillToConstraints.atMost(maxWidth.dp)
    }
}
