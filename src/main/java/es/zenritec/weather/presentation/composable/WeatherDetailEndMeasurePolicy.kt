/*
 * Measures the ConstraintLayout children with Measurer2 against the inline constraint set and
 * places them through performLayout. startState is read before measuring and endState after, so a
 * change to either one triggers a new measure.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class WeatherDetailEndMeasurePolicy(
    val startState: MutableState<*>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val endState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map, and the placement block passes it to performLayout, so
        // both steps work on the same placeables.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Reading the state makes this measure pass observe it
        startState.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257
        )
        // Reading the state makes this measure pass observe it
        endState.value
        // Reports the size computed by performMeasure.
        return layout(size.width, size.height) {
            with(measurer) { performLayout(measurables, placeables) }
        }
    }
}
