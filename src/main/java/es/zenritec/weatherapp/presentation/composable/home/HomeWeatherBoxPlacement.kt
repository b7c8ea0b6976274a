/*
 * Placement block for the nested layout. It hands measurer.performLayout the measurables plus the
 * placeables map filled during the same measure pass, and the measurer places them in the given
 * scope.
 */
package es.zenritec.weatherapp.presentation.composable.home

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

internal class HomeWeatherBoxPlacement(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: LinkedHashMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope): Unit {
        with(measurer) { scope.performLayout(measurables, placeables) }
    }
}
