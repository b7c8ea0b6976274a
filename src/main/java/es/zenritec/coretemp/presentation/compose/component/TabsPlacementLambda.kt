/*
 * Places equal-width tabs side by side and then draws the selected tab's indicator over them. Tab
 * i is placed at i × equalWidth. The indicator is subcomposed in the placement phase under the
 * "indicator" slot with the selected TabPosition. It is measured to the fixed size given as
 * widthRef by heightRef and placed at the origin, so its content must position itself using pos.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

internal class TabsPlacementLambda(
    private val placeables: List<Placeable>,
    private val tabPositions: List<TabPosition>,
    private val selectedIndex: Int,
    private val equalWidth: Int,
    private val scope: SubcomposeMeasureScope,
    private val indicatorColor: Long,
    private val widthRef: Int,
    private val heightRef: Int,
) : (PlacementScope) -> Unit {
    override fun invoke(scope1: PlacementScope) {
        placeables.forEachIndexed { index, placeable ->
            with(scope1) { placeable.placeRelative(index * equalWidth, 0) }
        }

        // An out-of-range selectedIndex yields no indicator at all.
        tabPositions.getOrNull(selectedIndex)?.let { pos ->
            val indicator = scope.subcompose("indicator", AnimatedTabBarIndicatorContent(pos, indicatorColor))
            indicator.forEach { measurable ->
                val m = measurable.measure(Constraints.fixed(widthRef, heightRef))
                with(scope1) { m.placeRelative(0, 0) }
            }
        }
    }
}
