/*
 * Places the children during the placement phase by handing the measurables and the placeables map
 * from the same measure pass to the measurer's performLayout.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2
import androidx.compose.ui.layout.Measurable
import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda

/**
 * A block class for [MultiMeasureLayout].
 */
internal class SimpleCtaItemPerformLayoutBlock(
    private val measurer: Measurer2,
    private val measurables: List<Measurable>,
    private val placeables: LinkedHashMap<Measurable, Placeable>,
) : Lambda<Unit>(1), Function1<Placeable.PlacementScope, Unit> {

    /**
     * The block for [MultiMeasureLayout].
     *
     * @param scope An [Placeable.PlacementScope] for placements.
     */
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is an extension on PlacementScope declared inside the measurer, so
        // with(measurer) is needed to call it on the received scope.
        with(measurer) {
            scope.performLayout(measurables, placeables)
        }
    }
}
