/*
 * Placement lambda for a constraint layout. When it runs in a placement scope, it passes the
 * captured measurables and their placeables to the measurer's performLayout, which places them.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class WeatherDetailLayoutBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: MutableMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables, placeables) }
    }
}
