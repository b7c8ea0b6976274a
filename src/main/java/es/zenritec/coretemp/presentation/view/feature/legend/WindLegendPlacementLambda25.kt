/*
 * Places the children during the layout pass by handing the measurables and the Placeable map to
 * measurer.performLayout, so it must run after the matching measure call has filled that map.
 */
package es.zenritec.coretemp.presentation.view.feature.legend

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class WindLegendPlacementLambda25(
    val measurer: Measurer2,
    val measurables: List<Measurable>,
    val placeables: LinkedHashMap<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) {
            placementScope.performLayout(
                measurables,
                placeables,
            )
        }
    }
}
