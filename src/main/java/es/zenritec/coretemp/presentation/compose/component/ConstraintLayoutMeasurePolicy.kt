/*
 * Measures a ConstraintLayout's children through a Measurer2 and the inline constraint set, then
 * lays them out at the measured size. Placement goes through a ConstraintLayoutPlacementBlock that
 * reuses this pass's placeable map. Reading the two states inside measure makes a write to either
 * one trigger a new measure pass.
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

internal class ConstraintLayoutMeasurePolicy(
    private val recompose: MutableState<Unit>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val refreshLayout: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A fresh map is created for each pass. performMeasure fills it and the placement block
        // reads it, so placement always uses the placeables from this same pass.
        val listPlaceables = LinkedHashMap<Measurable, Placeable>()
        recompose.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            dsl,
            measurables,
            listPlaceables,
            257
        )
        // Read after measuring so that flipping this Boolean, as ToggleRecomposeAction does,
        // invalidates the layout.
        refreshLayout.value
        return layout(
            size.width,
            size.height,
            placementBlock = ConstraintLayoutPlacementBlock(
                measurer, measurables, listPlaceables
            )
        )

    }

}
