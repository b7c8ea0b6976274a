/*
 * Measure policy for a ConstraintLayout driven by an inline constraint set. It measures the
 * children through Measurer2, sizes the layout to the solved result and places the children with
 * ConstraintLayoutPlacement. The two bare state reads surround the measurement so that a change to
 * either state causes a remeasure.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class WarningDetailBoxMeasurePolicy(
    private val preMeasureState: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val postMeasureState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Starts empty and is handed both to performMeasure and to the placement block, so both
        // work on the same child-to-placeable mapping in insertion order.
        val placeables = linkedMapOf<Measurable, Placeable>()
        // Read only for its side effect: reading a snapshot state during measure subscribes this
        // layout to it.
        preMeasureState.value
        val constraintSetSize = with(measurer) {
            performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                // optimization level
                257
            )
        }
        // A second subscription, taken after measuring, so a change to this state also schedules a
        // remeasure.
        postMeasureState.value
        // The layout's size comes from the solver's result rather than straight from the incoming
        // constraints.
        return layout(
            constraintSetSize.width,
            constraintSetSize.height,
            placementBlock = ConstraintLayoutPlacement(
                measurer,
                measurables,
                placeables,
            )
        )
    }
}
