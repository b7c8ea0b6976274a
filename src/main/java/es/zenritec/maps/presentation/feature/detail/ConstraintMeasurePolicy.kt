/*
 * Measure policy for a constraint layout. It hands the sizing of every child to a Measurer2, using
 * the inline constraint set. It then reports the solved size and passes the filled placeables to a
 * ConstraintPlacement block for the placement step. Two states are read during measure, so a
 * change to either schedules another measurement.
 */
package es.zenritec.maps.presentation.feature.detail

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
    private val layoutState: MutableState<*>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val dirtyState: MutableState<*>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // performMeasure fills this map with one placeable per measurable. The map keeps insertion
        // order, and the same instance is then given to ConstraintPlacement.
        val placeables = linkedMapOf<Measurable, Placeable>()
        // Read so that changes to this state trigger a new measure pass
        layoutState.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            // ConstraintLayout optimization level
            257
        )
        // This read comes after performMeasure and, like the read of layoutState, makes dirtyState
        // a dependency of this measure pass.
        dirtyState.value
        val placement = ConstraintPlacement(measurer, measurables, placeables)
        return layout(layoutSize.width, layoutSize.height, placementBlock = placement)
    }
}
