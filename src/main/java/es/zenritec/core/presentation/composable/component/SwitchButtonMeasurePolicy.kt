/*
 * Measures and places the children of a constraint layout by delegating to the shared measurer.
 * The measure pass reads two states and has the measurer size the layout from the incoming
 * constraints and the constraint set. It then places each child from the placeable map that the
 * measurer filled.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

private class SwitchButtonMeasurePolicy(
    private val visibilityState: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val dirtyState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map and performLayout reads it, so both calls must receive the
        // same instance.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Reading the states subscribes this measure pass to their changes
        visibilityState.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257
        )
        // Read after measuring so that a change to this state also triggers a new measure pass.
        dirtyState.value
        return layout(size.width, size.height) {
            val scope = this
            with(measurer) { scope.performLayout(measurables, placeables) }
        }
    }
}
