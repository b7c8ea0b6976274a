/*
 * Placement step that runs after measuring. Inside Measurer2's scope it positions the measurables
 * using the placeables map filled during measurement, so both must come from the same measure
 * pass.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import kotlin.Function1
import kotlin.Unit

internal class ConstraintLayoutPlacement(
    val measurer: Measurer2,
    val measurables: List<Measurable>,
    val placeables: LinkedHashMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(layoutScope: Placeable.PlacementScope) {
        with(measurer) { layoutScope.performLayout(measurables, placeables) }
    }
}
