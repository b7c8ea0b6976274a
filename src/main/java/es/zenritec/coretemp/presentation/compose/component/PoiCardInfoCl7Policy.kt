/*
 * Measure policy for a constraint layout. Each pass reads two states around the measurer's
 * performMeasure, which sizes the children against the constraint set and fills a placeables map.
 * It then returns a layout whose PoiCardInfoCl7Layout block places those same children.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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

internal class PoiCardInfoCl7Policy(
    val startState: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val endState: MutableState<Boolean>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A new map for each pass, so placement sees only the placeables from this measurement.
        val placeables = LinkedHashMap<Measurable, Placeable>()

        // State reads subscribe this measurement to content and remeasure changes
        startState.value
        // Fills placeables as it measures and returns the overall size used below.
        val size = measurer.performMeasure(
            constraints, layoutDirection, constraintSet, measurables, placeables, 257
        )
        endState.value

        // Width and height come from the measured size. Placement is deferred to the block, which
        // reuses the same measurer, measurables and map.
        return layout(
            size.width,
            size.height,
            placementBlock = PoiCardInfoCl7Layout(measurer, measurables, placeables)
        )
    }
}
