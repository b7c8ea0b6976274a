/*
 * Placement step: inside the placement scope, the measurer lays out the measurables using the
 * placeables filled during measure, so that map must be populated before this runs.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class PoiCardInfoConstraintLayout2Placement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: LinkedHashMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables, placeables) }
    }
}
