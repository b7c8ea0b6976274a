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
 * Measures the nested row layout; unlike SelectorDialogItemMeasurePolicy, it hands placement to a
 * SelectorDialogItemInnerPlacement instance rather than an inline block.
 */
internal class SelectorDialogItemInnerMeasurePolicy(
    val preMeasureState: MutableState<Unit>,
    val measurer: Measurer2,
    val constraintSet: ConstraintSetForInlineDsl,
    val postMeasureState: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // New for every measure pass; performMeasure fills it, and the placement object keeps a
        // reference to it for the later layout step.
        val placeables = LinkedHashMap<Measurable, Placeable>()
        // Reading the states makes this measurement follow content and helper changes.
        preMeasureState.value
        // Returns the size the solver computes for this layout within the incoming constraints and
        // layout direction.
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            257,
        )
        postMeasureState.value
        // The placement block runs after measure returns, so it relies on the measurables and
        // placeables captured here.
        return layout(
            layoutSize.width,
            layoutSize.height,
            placementBlock = SelectorDialogItemInnerPlacement(measurer, measurables, placeables),
        )
    }
}
