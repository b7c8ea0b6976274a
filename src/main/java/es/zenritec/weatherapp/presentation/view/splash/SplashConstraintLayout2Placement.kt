/*
 * Placement block for SplashConstraintLayout2. During the placement phase it lets measurer lay out
 * the children using the Placeable map from the measure pass.
 */
package es.zenritec.weatherapp.presentation.view.splash

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class SplashConstraintLayout2Placement(
    val measurer: Measurer2,
    val measurables: List<Measurable>,
    val measureResult: LinkedHashMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope): Unit {
        with(measurer) { placementScope.performLayout(measurables, measureResult) }
    }
}
