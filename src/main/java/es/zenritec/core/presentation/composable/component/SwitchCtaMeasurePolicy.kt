/*
 * Measure policy that measures all children through the measurer against one constraint set and
 * reports the resulting size. It reads two states during measurement, so writing either one
 * triggers a new measure. The placeables gathered here are passed to SwitchCtaPlacement for the
 * placement step.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class SwitchCtaMeasurePolicy constructor(
    private val recomposeState: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val toggleState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A fresh map on every pass, so no placeable from an earlier measurement reaches
        // placement.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Read only to subscribe this measure pass to recomposeState.
        recomposeState.value
        // Fills placeables for each measured child and returns the overall size.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257
        )
        // Read so that SwitchCtaToggle flipping this state forces a remeasure.
        toggleState.value
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = SwitchCtaPlacement(measurer, measurables, placeables)
        )
    }
}
