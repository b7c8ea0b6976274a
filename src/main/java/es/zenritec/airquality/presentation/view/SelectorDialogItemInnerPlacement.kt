// Measurer2 is a published internal of constraintlayout-compose.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package es.zenritec.airquality.presentation.view

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import java.util.LinkedHashMap

/**
 * Placement step for the nested layout: positions each child from the placeables measured earlier,
 * using the solved constraints held by measurer.
 */
internal class SelectorDialogItemInnerPlacement(
    val measurer: Measurer2,
    val measurables: List<Measurable>,
    val placeables: LinkedHashMap<Measurable, Placeable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is an extension on PlacementScope declared inside measurer, hence the with
        // block to call it on scope.
        with(measurer) { scope.performLayout(measurables, placeables) }
    }
}
