/*
 * Placement block created by ConstraintMeasurePolicy. It places the placeables that the preceding
 * measure pass stored for the same measurables, at the positions the measurer solved.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

internal class ConstraintPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: LinkedHashMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // with(measurer) makes the measurer the dispatch receiver for performLayout, which is
        // called on the placement scope.
        with(measurer) { scope.performLayout(measurables, placeables) }
    }
}
