/*
 * Placement lambda passed to layout(). It holds the measurer, the children and the placeable map
 * from one measure pass, and when the layout phase invokes it, it places the children.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

/** Helper that forwards placement to the [Measurer2]. */
internal class PoiCardInfoPlacementBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placementMap: LinkedHashMap<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Placement relies on the map performMeasure filled in the same pass, so the map must not
        // be replaced or cleared in between.
        with(measurer) { placementScope.performLayout(measurables, placementMap) }
    }
}
