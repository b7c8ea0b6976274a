/*
 * Placement lambda that positions children through the measurer. It needs a placeables map that
 * DayResumeMeasurePolicy's measure pass has already filled for the same measurables.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class DayResumePlacement(
    val measurer: Measurer2,
    val measurables: List<Measurable>,
    val placeables: LinkedHashMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables, placeables) }
    }
}
