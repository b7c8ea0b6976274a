/*
 * Provides a measure policy in which the measurer sizes every child against the incoming
 * constraints and the constraint set, then places the children at the size it returned. Both state
 * values are read inside measure, so a change to either one triggers a new measure pass.
 */
package es.zenritec.compare.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutMeasurePolicy(
    val recomposeTrigger: MutableState<*>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val remeasureTrigger: MutableState<*>):
    MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {

        // The same map goes to performMeasure and then to performLayout, so both steps share one
        // map for the pass.
        val placeables = linkedMapOf<Measurable, Placeable>()
        // This value is read only so that this measure subscribes to the state.
        recomposeTrigger.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257,
        )
        remeasureTrigger.value
        return layout(size.width, size.height) {
            with(measurer) { this@layout.performLayout(measurables, placeables) }
        }

    }
}
