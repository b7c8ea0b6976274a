/*
 * Measures the children through Measurer2's performMeasure against the constraint set, then sizes
 * the layout to the returned width and height and passes a placement block built from the
 * measurer, measurables and map.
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

internal class HomeShimmerMeasurePolicy(
    val visibilityState: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val dirtyState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>, constraints: Constraints
    ): MeasureResult {
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Read only so that a later write to this state triggers a new measurement.
        visibilityState.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257
        )
        // Read after measuring for the same reason: a write to dirtyState then invalidates this
        // pass.
        dirtyState.value
        return layout(width = size.width, height = size.height, placementBlock = HomeShimmerPlacement(measurer, measurables, placeables))
    }
}
