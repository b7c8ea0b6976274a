/*
 * A placement callback that gives the stored measurables and their placeables to the Measurer2,
 * which positions them when the layout places its children.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class SplashConstraintLayoutPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val idToPlaceable: LinkedHashMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // with(measurer) brings performLayout into scope as an extension on PlacementScope.
        with(measurer) { placementScope.performLayout(measurables, idToPlaceable) }
    }
}
