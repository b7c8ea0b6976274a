/*
 * Placement callback that lays out children measured earlier by passing the measurables and their
 * placeables to the shared measurer's performLayout within the given placement scope.
 */
package es.zenritec.warnings.presentation.composable

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class WarningDetailBoxConstraintLayout7Lambda1 (
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: LinkedHashMap<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(measurer) { scope.performLayout(measurables, placeables) }
    }
}
