/*
 * Measures the row through a shared Measurer2. Each pass builds a fresh placeable map, which
 * performMeasure fills. The same map is then handed to ConstraintPlacement, so placement uses
 * exactly the placeables from this pass.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintMeasurePolicy(
    val firstState: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val secondState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map per pass keeps placeables from an earlier measurement out of this layout.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // State reads make the measurement observe these states
        firstState.value
        val size = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, placeables, 257)
        // Reading visibleState here lets ToggleAction's flip trigger a new measurement.
        secondState.value
        return layout(size.width, size.height, placementBlock = ConstraintPlacement(measurer, measurables, placeables))
    }
}
