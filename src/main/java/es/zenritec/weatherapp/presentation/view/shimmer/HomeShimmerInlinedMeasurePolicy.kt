/*
 * Measure policy that sizes a layout through Measurer2 against an inline constraint set, then
 * places the children with the same measurer. A fresh placeable map is created on each measure
 * pass. The measure call and the placement block share that map, so placement works from the
 * results of the same pass.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

private class HomeShimmerInlinedMeasurePolicy(
    private val leadingState: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val trailingState: MutableState<*>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val placeables = mutableMapOf<Measurable, Placeable>()

        // Reading the states makes this measurement re-run when they change.
        leadingState.value
        // The returned size becomes the layout's width and height. The placeables map passed here
        // is the same one the placement block reads later.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257,
        )
        trailingState.value

        return layout(layoutSize.width, layoutSize.height) {
            // This block runs during placement, after measure has returned, so it sees whatever
            // performMeasure left in placeables.
            with(measurer) { performLayout(measurables, placeables) }
        }
    }
}
