/*
 * Runs in the placement phase, after ConstraintLayoutMeasurePolicy has measured. Inside the
 * PlacementScope, it asks the measurer to position every child using the Placeables recorded
 * during that measure pass.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ConstraintLayoutPlacement(
    val measurer: Measurer2,
    val measurables: List<Measurable>,
    val placeables: LinkedHashMap<Measurable, Placeable>
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables, placeables) }
    }
}
