/*
 * Measures and places a ConstraintLayout's children in two steps that share one map. First,
 * performMeasure solves constraintSet against the incoming constraints and records each child's
 * Placeable. Then the layout block calls performLayout to place the children from that map.
 * Reading both states here makes a change to either one start a new measure pass.
 */
package es.zenritec.airquality.presentation.composable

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
 * [MeasurePolicy] that measures and places the children through the ConstraintLayout [Measurer2].
 */
internal class ConstraintMeasurePolicy(
    private val expandedState: MutableState<String>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val layoutState: MutableState<Int>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A fresh map is created on every pass, so placeables from an earlier pass are never
        // reused. LinkedHashMap keeps the children in insertion order.
        val placementC = LinkedHashMap<Measurable, Placeable>()

        // Read so that a change of this state measures the layout again
        val viewMode = expandedState.value

        val measureResult = measurer.run {
            performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placementC,
                257,
            )
        }

        val layoutSize = layoutState.value
        // The reported size is the width and height solved by the measurer, not the raw incoming
        // constraints.
        return layout(measureResult.width, measureResult.height) {
            with(measurer) {
                performLayout(measurables, placementC)
            }
        }
    }

}
