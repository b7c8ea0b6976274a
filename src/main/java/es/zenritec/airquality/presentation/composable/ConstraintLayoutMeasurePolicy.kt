/*
 * Measures and places a constraint-based layout. Each measure pass hands the constraints, layout
 * direction, constraint set and children to the shared Measurer2. Measurer2 records a Placeable
 * for each child and returns the layout size. A ConstraintLayoutPlacement built from the same
 * measurer and map then positions the children during placement.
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

internal class ConstraintLayoutMeasurePolicy(
    val pollutantState: MutableState<*>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val resultState: MutableState<*>
): MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // This map is filled by performMeasure and later read by the placement block, so the two
        // must share this instance.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Reading the state makes a change of it trigger a new measure pass
        pollutantState.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257
        )
        val width = layoutSize.width
        val height = layoutSize.height
        // Reading this state here, as with pollutantState, ties its changes to this measure pass.
        resultState.value
        return layout(width, height, placementBlock = ConstraintLayoutPlacement(measurer, measurables, placeables))
    }
}
