/*
 * Measures and places the children of a constraint layout by delegating to a Measurer2, then sizes
 * the layout from the size it returns. The file-level suppression lets this code use
 * constraintlayout members that the library does not expose publicly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.notifications.presentation.composable

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

internal class NotificationHistoryItemConstraintLayout2(
    private val firstState: MutableState<Unit>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val secondState: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // A fresh map is made for each pass, and performMeasure fills it with one placeable per
        // measured child.
        val placeables: MutableMap<Measurable, Placeable> = mutableMapOf()
        // Reading the states makes this policy measure again when they change
        firstState.value
        val layoutSize = measurer.performMeasure(
            constraints,
            layoutDirection,
            constraintSet,
            measurables,
            placeables,
            0b100000001
        )
        secondState.value
        return layout(layoutSize.width, layoutSize.height) {
            // performLayout reads the placeables filled during measure, so it has to run after
            // performMeasure in the same pass.
            with(measurer) { performLayout(measurables, placeables) }
        }
    }
}
