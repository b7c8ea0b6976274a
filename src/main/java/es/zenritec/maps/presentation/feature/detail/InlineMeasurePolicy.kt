/*
 * Measures the nested layout's children through the measurer and the inline constraint set. It
 * reports the size the measurer returns, then places the children with InlineLayoutPerformer.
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

internal class InlineMeasurePolicy(
    private val invalidation: MutableState<Unit>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val toggle: MutableState<Boolean>,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        list: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // performMeasure fills this map, and the placement block reuses it. A fresh map on each
        // pass keeps Placeables from earlier passes out.
        val placements = LinkedHashMap<Measurable, Placeable>()
        // Reading the states ties this measure pass to their changes
        invalidation.value
        val size = measurer.performMeasure(
            constraints, layoutDirection, dsl,
            list, placements, 257
        )
        // The toggle is read after measuring. InlineToggleAction flips it and marks the dsl dirty,
        // which is what ties a toggle change to this policy.
        toggle.value
        return layout(
            size.width,
            size.height,
            placementBlock = InlineLayoutPerformer(measurer, list, placements)
        )
    }
}
