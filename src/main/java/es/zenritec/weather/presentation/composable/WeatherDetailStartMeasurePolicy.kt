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

/**
 * Measure policy that measures the children with [Measurer2] and places them through
 * [WeatherDetailStartPlacementLambda].
 */
internal class WeatherDetailStartMeasurePolicy(
    val startState: MutableState<*>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val endState: MutableState<*>
) : MeasurePolicy {
    /**
     * Both states are read around performMeasure so that a change to either one triggers a new
     * measure of this layout.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map, and the placement lambda reads it later, so both must get
        // the same instance.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Reading the state makes this measure pass observe it
        startState.value
        val size = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables, placeables, 257
        )
        // Reading the state makes this measure pass observe it
        endState.value

        // The layout takes the size computed by the measurer rather than the incoming constraints.
        return layout(
            size.width,
            size.height,
            placementBlock = WeatherDetailLayoutBlock(measurer, measurables, placeables)
        )
    }
}
