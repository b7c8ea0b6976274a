/*
 * Builds the constraint block for one child of a ConstraintLayout: the child spans the parent's
 * width inset by a horizontal margin and sits between another item's bottom and the parent's
 * bottom. Implementing the function type lets an instance be passed directly to constrainAs.
 */
package es.zenritec.weatherapp.presentation.composable

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class WeatherPoiBoxConstraints(
    private val reference: ConstrainedLayoutReference,
    private val horizontalMargin: Dp,
    private val verticalMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(
                anchor = parent.start,
                margin = horizontalMargin,
            )
            end.linkTo(
                anchor = parent.end,
                margin = horizontalMargin,
            )
            // Anchoring the top to the reference's bottom places the child below it.
            // verticalMargin sets both this gap and the bottom one.
            top.linkTo(
                anchor = reference.bottom,
                margin = verticalMargin,
            )
            bottom.linkTo(
                anchor = parent.bottom,
                margin = verticalMargin,
            )
            // The width becomes the span between the start and end links minus both horizontal
            // margins.
            width = Dimension.fillToConstraints
        }
    }
}
