/*
 * Lays out a fixed, non-scrolling tab row in which every tab gets the same width. The tabs are
 * subcomposed under the "tabs" slot, and each one is measured to exactly one share of the maximum
 * width. The row height is that of the tallest tab. A TabPosition in dp is built for each index,
 * and placement is handed to TabsPlacementLambda, which also draws the indicator.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints

/** Measures the tabs with equal widths and lays them out with the indicator. */
internal class SubcomposeTabsMeasure(
    private val selectedIndex: Int,
    private val tabs: List<String>,
    private val selectedColor: Long,
    private val tabPadding: Float,
    private val content: (Any?, Any?) -> Unit,
    private val unselectedColor: Long,
    private val textStyle: TextStyle,
    private val indicatorColor: Long,
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        val totalWidth = constraints.maxWidth
        val measurables =
            scope.subcompose(
                slotId = "tabs",
                content =
                    AnimatedTabBarTabMeasurables(
                        tabs,
                        selectedIndex,
                        selectedColor,
                        tabPadding,
                        content,
                        unselectedColor,
                        textStyle,
                    ),
            )
        val tabCount = measurables.size
        // Keeps the selected index inside the tab range so the indicator lookup finds a tab.
        val safeSelected = selectedIndex.coerceIn(0, tabCount - 1)
        // Integer division drops the remainder; for example, 1080 / 7 = 154, which leaves 2 px
        // unused at the end.
        val equalWidth = totalWidth / tabCount

        val placeables = measurables.map {
            // Pinning both minWidth and maxWidth forces every tab to exactly equalWidth; the
            // height bounds from the parent are kept.
            it.measure(constraints.copy(minWidth = equalWidth, maxWidth = equalWidth))
        }

        // Uses the tallest tab as the row height, or 0 when nothing was measured.
        val maxHeight = placeables.maxByOrNull { it.height }?.height ?: 0

        val tabPositions = buildList {
            for (i in 0 until tabCount) {
                add(
                    TabPosition(
                        left = with(scope) { equalWidth.toDp() } * i,
                        width = with(scope) { equalWidth.toDp() },
                    ),
                )
            }
        }

        return scope.layout(
            totalWidth,
            maxHeight,
            placementBlock = TabsPlacementLambda(
                placeables,
                tabPositions,
                safeSelected,
                equalWidth,
                scope,
                indicatorColor,
                totalWidth,
                maxHeight,
            ),
        )
    }
}
