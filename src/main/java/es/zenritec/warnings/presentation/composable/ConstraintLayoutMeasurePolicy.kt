/*
 * Measures a constraint layout's children by handing them to Measurer2 with the inline constraint
 * set, reading one state before and one after that call. It reports the resulting width and
 * height, and leaves positioning to ConstraintLayoutPlacement. The placeables map that the
 * measurer fills is passed to that placement block, so placement uses each child's result from
 * this measure pass.
 */
package es.zenritec.warnings.presentation.composable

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
    val beforeMeasureState: MutableState<*>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val afterMeasureState: MutableState<*>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // The map is fresh for each pass, so placeables never carry over from an earlier
        // measurement.
        val placeables: LinkedHashMap<Measurable, Placeable> = LinkedHashMap()
        // The value is discarded; reading a Compose state during measure registers it, so a change
        // to it can trigger measuring again.
        beforeMeasureState.value
        val measureResult = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257
        )
        afterMeasureState.value
        return layout(
            measureResult.width,
            measureResult.height,
            placementBlock = ConstraintLayoutPlacement(measurer, measurables, placeables)
        )
    }
}
