/*
 * Measures the nested constraint layout. measurer.performMeasure fills a fresh map with each
 * child's placeable and returns the overall size. The layout is then reported at that size, with
 * HomeWeatherBoxPlacement placing children from the same map. Reading both states during measure
 * makes a write to either one schedule a remeasure. The tracker and the toggle-flipped flag come
 * from HomeWeatherBoxContent.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

internal class HomeWeatherBoxMeasurePolicy(
    private val preMeasureState: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val postMeasureState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A new map on each pass, so placement only sees placeables from this measurement.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Reading the states makes this measurement observe them
        preMeasureState.value
        val layoutSize =
            measurer.performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                257,
            )
        // Read after measuring as well, so flipping the flag through the toggle also invalidates
        // this measurement.
        postMeasureState.value
        return layout(
            width = layoutSize.width,
            height = layoutSize.height,
            placementBlock = HomeWeatherBoxPlacement(measurer, measurables, placeables),
        )
    }
}
