/*
 * Positions a child at the parent's top with the same margin on top, start and end, stretching
 * across the parent's width.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

private class PoiCardMarginConstraints(
        private val margin: Float
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top, margin = margin.dp)
        start.linkTo(parent.start, margin = margin.dp)
        end.linkTo(parent.end, margin = margin.dp)
        // With margin 16f the width is parent width minus 32.dp.
        width = Dimension.fillToConstraints
    }
}
