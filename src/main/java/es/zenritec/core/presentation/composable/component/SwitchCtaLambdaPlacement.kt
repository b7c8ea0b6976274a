/*
 * Placement block that asks the measurer to lay out the measurables using the placeables map. It
 * must run only after a measure pass has filled that map for the same measurables.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class SwitchCtaLambdaPlacement constructor(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: LinkedHashMap<Measurable, Placeable>
) : Function1<Placeable.PlacementScope, Unit> {
    override operator fun invoke(placementScope: Placeable.PlacementScope) {
        with(measurer) { placementScope.performLayout(measurables, placeables) }
    }
}
