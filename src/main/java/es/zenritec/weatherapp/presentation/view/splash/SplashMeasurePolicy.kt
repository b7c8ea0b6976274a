/*
 * Measures and places a constraint layout's children through a shared Measurer2, solving with the
 * inline constraint set at standard optimization. The pass reads startState before measuring and
 * endState after it, so a change to either state triggers a new measure pass. Placeables are
 * collected during measurement and reused in the placement block.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.core.widgets.Optimizer

// MeasurePolicy for the constraint layout
internal class SplashMeasurePolicy(
    val startState: MutableState<Boolean>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val endState: MutableState<Boolean>
): MeasurePolicy {
    override fun MeasureScope.measure(
        measureables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        with(measurer) {
            // performMeasure fills this map and performLayout reads it, so it must be filled
            // before the placement block runs.
            val placeables: MutableMap<Measurable, Placeable> = LinkedHashMap()
            // Reading the state subscribes this measure pass to its changes
            startState.value
            val measureResult = performMeasure(
                constraints = constraints,
                layoutDirection = layoutDirection,
                constraintSet = constraintSet,
                measurables = measureables,
                placeableMap = placeables,
                optimizationLevel = Optimizer.OPTIMIZATION_STANDARD
            )

            endState.value

            // The layout size is the solver's result; placement runs later, during the placement
            // phase.
            return layout(measureResult.width, measureResult.height) {
                with(measurer) {
                    performLayout(measureables, placeables)
                }
            }
        }
    }
}
