/*
 * Placement step for the sponsor layout that hands the measured children to the Measurer2.
 * performLayout is a PlacementScope extension reachable only inside the measurer's scope, hence
 * the with block.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class SponsorConstraintLayoutPlacementBlock(
    private val placeable: Measurer2,
    private val measurables: List<Measurable>,
    private val listPlaceables: LinkedHashMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(placeable) { scope.performLayout(measurables, listPlaceables) }
    }

}
