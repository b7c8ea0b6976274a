/*
 * Measure policy that has Measurer2 measure every child against the constraint set into a fresh
 * placeables map. It sizes the layout to the measured result and places the children from that
 * same map.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

private class BarGraphConstraintMeasure(
    val remeasureRequesterState: MutableState<Boolean>,
    val measurer: Measurer2,
    val state: ConstraintSetForInlineDsl,
    val remeasureRequesterState2: MutableState<Boolean>
) :
    MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map on each pass, so placement only sees the placeables from this measurement.
        val placeables = kotlin.collections.LinkedHashMap<Measurable, Placeable>()
        // Read only to subscribe: in Compose, a state read during measure makes this layout
        // remeasure when that value changes.
        remeasureRequesterState.value

        val layoutResult = measurer.performMeasure(
            constraints,
            this.layoutDirection,
            state,
            measurables,
            placeables,
            257
        )

        // Same subscription for the second state, read after measuring.
        remeasureRequesterState2.value
        val width = layoutResult.width
        val height = layoutResult.height
        return this.layout(width, height) {
            with(measurer) { this@layout.performLayout(measurables, placeables) }
        }
    }
}
