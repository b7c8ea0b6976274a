/*
 * Placement block that asks Measurer2 to place the given measurables in the current placement
 * scope, using the placeables stored in the map.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

private class HomeShimmerNestedPlacementLambda(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placements: LinkedHashMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is called on the scope with the measurer brought in by with(measurer), so
        // both act as receivers for the call.
        with(measurer) { scope.performLayout(measurables, placements) }
    }
}
