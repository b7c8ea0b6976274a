/*
 * Measures constraint-layout children. Each pass gives the incoming constraints, the layout
 * direction, the inline constraint set and the measurables to Measurer2.performMeasure. That call
 * fills a new placeable map and returns the layout size. Placement is then handed to
 * ConstraintPlacementBlock, which gets the same measurer, list and map.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

private class ConstraintMeasurePolicy(
    private val measureState: MutableState<Boolean>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val layoutState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The map is created again on every pass, so the placement step reads only placeables from
        // this measurement.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // The value is read but not used: this records a snapshot read, so a change to
        // measureState causes measuring to run again.
        measureState.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257,
        )
        // The same read is made for layoutState, after measuring, so a change to it also brings a
        // new layout.
        layoutState.value
        return layout(size.width, size.height, placementBlock = ConstraintPlacementBlock(measurer, measurables, placeables))
    }
}
