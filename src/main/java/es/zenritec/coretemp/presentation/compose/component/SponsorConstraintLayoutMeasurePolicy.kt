/*
 * Measures the sponsor ConstraintLayout's children through a Measurer2 and the inline constraint
 * set, then sizes the layout to the result. Placement goes through a
 * SponsorConstraintLayoutPlacementBlock. Both state reads inside measure subscribe this pass, so a
 * write to either state causes a re-measure.
 */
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

internal class SponsorConstraintLayoutMeasurePolicy(
    private val recompose: MutableState<Unit>,
    private val measurer: Measurer2,
    private val dsl: ConstraintSetForInlineDsl,
    private val refreshLayout: MutableState<Boolean>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // A fresh map is created per pass. performMeasure fills it, and the same map goes to the
        // placement block, so children are placed with exactly the placeables measured here.
        val listPlaceables = LinkedHashMap<Measurable, Placeable>()
        recompose.value
        val size = measurer.performMeasure(
            constraints,
            layoutDirection,
            dsl,
            measurables,
            listPlaceables,
            257
        )
        // Read after measuring, so a flip of this Boolean, such as ToggleRecomposeAction performs,
        // schedules a new layout.
        refreshLayout.value
        return layout(
            size.width,
            size.height,
            placementBlock = SponsorConstraintLayoutPlacementBlock(
                measurer, measurables, listPlaceables
            )
        )

    }

}
