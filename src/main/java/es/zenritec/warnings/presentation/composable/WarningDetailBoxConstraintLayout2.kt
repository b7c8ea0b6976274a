/*
 * Measures and places the layout's children through the shared measurer and the inline constraint
 * set. Reading both Unit states inside measure subscribes this pass to them, so a write to either
 * one triggers a new measurement.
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

internal class WarningDetailBoxConstraintLayout2 (
    private val preMeasureState: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val postMeasureState: MutableState<Unit>,
): MeasurePolicy {
    @Suppress("NAME_SHADOWING")
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Filled by performMeasure and then read by performLayout, so both calls must get this
        // same map and the same measurables.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        preMeasureState.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257
        )
        postMeasureState.value
        // The layout takes exactly the size that performMeasure returned.
        return layout(size.width, size.height) {
            with(measurer) { this@layout.performLayout(measurables, placeables) }
        }
    }
}
