/*
 * Lays out a horizontally scrollable tab row from already-measured tab placeables and keeps the
 * selected tab in view. Tabs are placed left to right from startOffset, and each one's left edge
 * and width are recorded in dp. The indicator is subcomposed for the selected tab's position and
 * stretched to the size held in widthRef and heightRef. When the selection differs from
 * tabData.lastSelectedIndex, the index is stored first and a scroll target is computed. A
 * coroutine on tabData.coroutineScope is launched only when the current scroll value differs from
 * that target.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/** Places the scrollable tabs and the indicator, then scrolls the selected tab into view. */
internal class ScrollTabBarLayout(
    private val startOffset: Int,
    private val placeables: List<Placeable>,
    private val selectedIndex: Int,
    private val tabData: ScrollableTabData,
    private val scope: SubcomposeMeasureScope,
    private val indicatorColor: Long,
    private val widthRef: Ref.IntRef,
    private val heightRef: Ref.IntRef,
) : (PlacementScope) -> Unit {
    override fun invoke(scope1: PlacementScope) {
        val tabPositions = buildList {
            // Running pixel x; each tab starts where the previous one ended, so placement and
            // recorded positions always match.
            var x = startOffset
            placeables.forEach { p ->
                with(scope1) { p.placeRelative(x, 0) }
                add(TabPosition(width = with(scope) { p.width.toDp() }, left = with(scope) { x.toDp() }))
                x += p.width
            }
        }

        // getOrNull skips the indicator entirely when selectedIndex is outside the tab list.
        tabPositions.getOrNull(selectedIndex)?.let { pos ->
            val indicator = scope.subcompose("indicator", AnimatedScrollTabBarIndicatorContent(pos, indicatorColor))
            indicator.forEach { measurable ->
                val icMeasurable = measurable.measure(
                    Constraints.fixed(widthRef.element, heightRef.element)
                )
                with(scope1) { icMeasurable.placeRelative(0, 0) }
            }
        }

        // Writing lastSelectedIndex before scrolling means later placement passes with the same
        // selection do not scroll again.
        if (tabData.lastSelectedIndex != selectedIndex) {
            tabData.lastSelectedIndex = selectedIndex
            val selectedTab = tabPositions.getOrNull(selectedIndex)
            if (selectedTab != null) {
                // last() cannot throw here, because a non-null selectedTab implies the list is not
                // empty.
                val last = tabPositions.last()
                val totalWidth = with(scope) { (last.left + last.width).roundToPx() } + startOffset

                val maxScroll = totalWidth - tabData.scrollState.maxValue
                // Example: totalWidth 1000 and scrollState.maxValue 600 give maxScroll 400; a tab
                // at left 500 with width 100 gives 500 - (200 - 50) = 350.
                val targetScroll = with(scope) { selectedTab.left.roundToPx() } -
                    (
                        maxScroll / 2 -
                            with(scope) { selectedTab.width.roundToPx() } / 2
                        )
                // Arithmetically this equals scrollState.maxValue, floored at 0; in the example it
                // is 600, so 350 stays unclamped.
                val maxValue = (totalWidth - maxScroll).coerceAtLeast(0)
                val clamped = targetScroll.coerceIn(0, maxValue)
                if (tabData.scrollState.value != clamped) {
                    tabData.coroutineScope.launch(
                        block = ScrollableTabDataOnLaidOut(tabData, clamped)
                    )
                }
            }
        }
    }
}
