/*
 * Measure policy for a constraint layout that hands both the measuring and the placing of children
 * to a Measurer2. Each pass creates a fresh map, which performMeasure and the placement block both
 * receive. Two state values are read so that changes to them remeasure the layout.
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

internal class ConstraintMeasurePolicy(
    private val readyState: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val dirtyState: MutableState<Boolean>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // LinkedHashMap keeps entries in insertion order. The map is new on every pass, so no
        // placeables carry over from an earlier measurement.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // The value is unused, but reading it subscribes this measure pass to readyState, so
        // writing that state triggers remeasurement. The read of dirtyState below works the same
        // way.
        readyState.value
        val size = with(measurer) {
            performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                257
            )
        }
        dirtyState.value
        return layout(size.width, size.height) {
            with(measurer) {
                performLayout(measurables, placeables)
            }
        }
    }
}
