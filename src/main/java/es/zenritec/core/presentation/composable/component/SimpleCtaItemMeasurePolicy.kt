/*
 * Measures and sizes the children of the constrained layout. It runs the measurer against the
 * inline-DSL constraint set, then reports the resulting size and returns
 * SimpleCtaItemPerformLayoutBlock to place the children later. It reads two snapshot states during
 * measurement, so a change to either one re-runs measurement.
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

/**
 * A measure policy class for [MultiMeasureLayout].
 */
internal class SimpleCtaItemMeasurePolicy(
    private val readyState: MutableState<Unit>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val trackedState: MutableState<Boolean>,
) : MeasurePolicy {

    /**
     * The measure policy block for [MultiMeasureLayout].
     *
     * @param measurables A list of [Measurable] to measure.
     * @param constraints A [Constraints] for customizing layout behaviour.
     */
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A fresh ordered map is made for each pass and shared with the placement block, so
        // measuring and placing use the same entries.
        val placeables = linkedMapOf<Measurable, Placeable>()
        // The value is not used. The read only subscribes this measure pass to writes of
        // readyState.
        readyState.value
        val measureResult = measurer.performMeasure(
            constraints,
            this@measure.layoutDirection,
            dsl,
            measurables,
            placeables,
            257,
        )
        // Reading the toggle state subscribes measurement to SimpleCtaItemToggleAction, so each
        // flip re-runs this measure.
        trackedState.value
        // The layout takes the size computed by the measurer, and child placement is deferred to
        // the placement block.
        return layout(
            measureResult.width,
            measureResult.height,
            placementBlock = SimpleCtaItemPerformLayoutBlock(
                measurer,
                measurables,
                placeables,
            ),
        )
    }
}
