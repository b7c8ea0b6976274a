/*
 * Measures a horizontally scrolling tab row inside a subcompose layout. It picks a minimum width
 * for every tab from the bar type, subcomposes all tabs in one "tabs" slot, and measures each one
 * with that minimum. The row width is the sum of tab widths plus padding on both sides, and the
 * row height is that of the tallest tab. Placement is handed to ScrollTabBarLayout together with
 * the selected index, the tab data and the same width and height refs.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBarType

import kotlin.jvm.internal.Ref
import kotlin.math.max

internal class ScrollableTabMeasure(
    private val tabBarType: AnimatedTabBarType,
    private val dayHourWidth: Dp,
    private val horizontalPadding: Dp,
    private val tabs: List<Any?>,
    private val tabLabel: ComposableLambda,
    private val selectedIndex: Int,
    private val indicatorColor: Color,
    private val indicatorHeight: Dp,
    private val textStyle: TextStyle,
    private val indicator: (Any?, Any?) -> Unit,
    private val contentColor: Color,
    private val tabData: ScrollableTabData,
    private val tabInset: Color
) : (SubcomposeMeasureScope, Constraints) -> MeasureResult {
    override fun invoke(
        sms: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {
        // A DayHour bar uses the configured dayHourWidth, and every other bar type uses a fixed
        // 90.dp per tab.
        val itemWidth = when (tabBarType) {
            is AnimatedTabBarType.DayHour -> dayHourWidth
            else -> 90.dp
        }
        val horizontalPaddingPx = sms.run { horizontalPadding.roundToPx() }
        val minTabWidth = sms.run { itemWidth.roundToPx() }
        // Only minWidth is raised, so the parent's maximum width and height bounds still apply
        // while narrow tabs are stretched to at least itemWidth.
        val childConstraints = constraints.copy(minWidth = minTabWidth)
        val tabPlaceables = sms.subcompose("tabs") {
            TabPlaceablesContent(
                tabs = tabs,
                tabBarType = tabBarType,
                itemWidth = itemWidth,
                tabLabel = tabLabel,
                sms = sms,
                selectedIndex = selectedIndex,
                indicatorColor = indicatorColor,
                indicatorHeight = indicatorHeight,
                textStyle = textStyle,
                indicator = indicator,
                contentColor = contentColor
            )
        }.map { it.measure(childConstraints) }
        // Tabs sit in a single row with the horizontal padding on both sides.
        val layoutWidth = Ref.IntRef()
        // With 16px of padding and tabs 100px and 120px wide, the width becomes 16*2 + 100 + 120 =
        // 252px.
        layoutWidth.element = horizontalPaddingPx * 2
        val layoutHeight = Ref.IntRef()
        tabPlaceables.forEach { placeable ->
            layoutWidth.element += placeable.width
            // Height starts at 0, so an empty tab list gives a height of 0 and a width of just the
            // two paddings.
            layoutHeight.element = max(layoutHeight.element, placeable.height)
        }
        // The refs themselves are passed to the placement block rather than their values, so it
        // shares the totals computed above.
        return sms.layout(
            layoutWidth.element,
            layoutHeight.element,
            placementBlock = ScrollTabBarLayout(
                startOffset = horizontalPaddingPx,
                placeables = tabPlaceables,
                selectedIndex = selectedIndex,
                tabData = tabData,
                scope = sms,
                indicatorColor = tabInset.value.toLong(),
                widthRef = layoutWidth,
                heightRef = layoutHeight
            )
        )
    }
}
