/*
 * Measures a constraint layout's children through a shared Measurer2 and lays them out at the size
 * it reports. Two Unit states are read around the measure call so that writes to either one
 * invalidate this layout pass. The map of placeables links the measure step to the placement step.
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
import java.util.LinkedHashMap

internal class HomeShimmerConstraintLayoutMeasurePolicy(
    private val preMeasureState: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val postMeasureState: MutableState<Unit>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // performMeasure fills this map and performLayout reads it back, so the same instance must
        // be passed to both calls.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        val layoutSize = with(measurer) {
            // The state is read only for its side effect. Reading a state during measure
            // subscribes this pass to it, so a later write to it causes a remeasure.
            preMeasureState.value
            performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                257,
            )
        }

        // Read after measuring, so a write to this state also invalidates this layout.
        postMeasureState.value
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) {
                performLayout(measurables, placeables)
            }
        }
    }
}
