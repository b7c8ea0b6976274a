/*
 * Measure policy for a constraint-based layout. It measures the children through the shared
 * Measurer2, which fills a placeables map, and then passes that same map to DayResumePlacement for
 * the placement phase.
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

internal class DayResumeMeasurePolicy(
    val stateBefore: MutableState<*>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val stateAfter: MutableState<*>
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Reading the states subscribes this measure pass to their changes
        stateBefore.value
        // Fills placeables as a side effect, and the returned size becomes this layout's own size.
        val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, placeables, 257)
        // Reading this state after measuring also subscribes this pass to its changes.
        stateAfter.value
        // The placement block keeps this pass's placeables map, so placement uses exactly the
        // children measured here.
        return layout(size.width, size.height, placementBlock = DayResumePlacement(measurer, measurables, placeables))
    }
}
