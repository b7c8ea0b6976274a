/*
 * Placement step that lays out each measurable from the placeables recorded during measurement. It
 * must receive the same map that the measure pass filled for these measurables.
 */
package es.zenritec.airquality.presentation.view

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class AirQualitySelectorDialogPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: LinkedHashMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) {
            scope.performLayout(measurables, placeables)
        }
    }
}
