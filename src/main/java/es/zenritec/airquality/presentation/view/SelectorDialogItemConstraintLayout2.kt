// Measurer2 and ConstraintSetForInlineDsl are published internals of constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.airquality.presentation.view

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

/**
 * Measure policy for a constraint layout: it hands the sizing of all children to measurer using
 * constraintSet, then places them from the results.
 */
internal class SelectorDialogItemMeasurePolicy(
    val preMeasureState: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val postMeasureState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A fresh map each pass; performMeasure fills it with each child's placeable, and
        // performLayout reads the same map back, so both calls must share it.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Reading the states makes this measurement follow content and helper changes.
        preMeasureState.value
        // Solves the constraint set against the incoming constraints and layout direction and
        // returns the size this layout takes.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257,
        )
        postMeasureState.value
        // The placement block runs later in the layout phase and positions children from the
        // placeables filled above.
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) { performLayout(measurables, placeables) }
        }
    }
}
