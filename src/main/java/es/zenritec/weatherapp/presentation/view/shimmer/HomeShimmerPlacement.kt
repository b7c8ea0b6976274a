/*
 * Placement block for a constraint-based layout. When invoked inside a placement scope, it hands
 * the measurables and their already-measured placeables to the Measurer2, which positions them.
 */
package es.zenritec.weatherapp.presentation.view.shimmer

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.constraintlayout.compose.Measurer2

internal class HomeShimmerPlacement(
    val measurer: Measurer2,
    val measurables: List<Measurable>,
    val placeables: LinkedHashMap<Measurable, Placeable>
): Function1<PlacementScope, Unit>  {

    override fun invoke(placementScope: PlacementScope) {
        // performLayout is an extension on PlacementScope declared inside Measurer2, so it can
        // only be called within with(measurer).
        with(measurer) { placementScope.performLayout(measurables, placeables) }
    }
}
