/*
 * Places children after measurement by running Measurer2.performLayout in the given placement
 * scope.
 */
package es.zenritec.notifications.presentation.composable

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintPlacementBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: LinkedHashMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // It uses the measurables and the placeable map that the matching measure pass filled, so
        // it must run after that pass.
        with(measurer) { placementScope.performLayout(measurables, placeables) }
    }
}
