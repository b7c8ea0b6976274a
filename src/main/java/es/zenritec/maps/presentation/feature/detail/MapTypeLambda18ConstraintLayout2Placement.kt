/*
 * Placement block that, during layout, has the measurer place each measurable using the Placeable
 * from the map filled by the matching measure pass. It must therefore run after that pass.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

internal class MapTypeLambda18ConstraintLayout2Placement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: LinkedHashMap<Measurable, Placeable>,
) :
    (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables, placeables) }
    }
}
