/*
 * Measures and places the switch's children through the shared ConstraintLayout measurer, reading
 * two states so that writes to either rerun measurement.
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

internal class CustomSwitchMeasurePolicy(
    private val invalidationTrigger: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val checkedState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Created fresh on each pass: performMeasure fills it with each child's placeable, and
        // performLayout then places from it.
        val map = LinkedHashMap<Measurable, Placeable>()
        // A bare read registers this pass as a reader, so each write from the content triggers a
        // remeasure.
        invalidationTrigger.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            map,
            257
        )
        // Also read only for subscription, so flipping the checked state remeasures.
        checkedState.value
        return layout(size.width, size.height) {
            with(measurer) { this@layout.performLayout(measurables, map) }
        }
    }
}
