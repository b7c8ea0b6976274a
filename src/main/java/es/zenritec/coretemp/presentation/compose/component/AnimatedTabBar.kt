/*
 * Draws tab bars in Compose with an underline indicator that slides and resizes when the selection
 * changes. AnimatedTabBar splits the width evenly among its tabs. AnimatedScrollTabBar lets each
 * tab keep its measured width inside a row that scrolls sideways, and passes the tab positions to
 * ScrollableTabData. Both bars use SubcomposeLayout in the same order: first the tabs are composed
 * and measured, then their left edges and widths become TabPosition values, and only then is the
 * indicator composed during placement so its animations can target the selected position.
 * IconTextTab draws a tab with an icon and text, whose content color TabTransition animates.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import com.clima.weatherapp.R
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBarType

/**
 * Fixed-width tab bar in which every tab gets the same share of the incoming max width. When items
 * is null or empty, the bar lays out at height 0 with no indicator. onTabClick only runs when a
 * tab other than the selected one is clicked, so clicking the current tab does nothing.
 */
@Composable
internal fun AnimatedTabBar(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    items: List<AnimatedTabItemDisplayModel>?,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    indicatorColor: Color = MaterialTheme.colors.primary,
    tabHeight: Dp = dimensionResource(R.dimen.default_x4_large_dim),
    textStyle: TextStyle = MaterialTheme.typography.h3,
    onTabClick: (Int, AnimatedTabItemDisplayModel) -> Unit,
) {
    // selectableGroup on the surface makes accessibility services treat the tabs as one
    // single-choice group.
    Surface(
        modifier = modifier
            .selectableGroup(),
        color = backgroundColor,
        contentColor = contentColor
    ) {
        SubcomposeLayout(
            modifier = Modifier
                .fillMaxWidth()
        ) { constraints ->
            val tabMeasurables = subcompose("tabs") {
                // Null items compose no tabs, which leaves tabMeasurables empty; the width guard
                // below handles that case.
                items?.forEachIndexed { index, data ->
                    Tab(
                        selected = selectedIndex == index,
                        onClick = {
                            if (selectedIndex != index) onTabClick(index, data)
                        },
                        modifier = Modifier
                            .background(backgroundColor)
                            .height(tabHeight),
                        enabled = data.enabled,
                        text = {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(
                                    dimensionResource(R.dimen.default_x_small_margin)
                                ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The label uses data.text when it is non-null and non-empty.
                                // Otherwise it uses the titleRes string, and an empty string when
                                // neither is set.
                                Text(
                                    text = data.text.orEmpty().ifEmpty {
                                        // stringResource is composable, so this fallback is
                                        // resolved here during composition rather than in the
                                        // measure block.
                                        data.titleRes?.let { stringResource(it) }.orEmpty()
                                    },
                                    modifier = Modifier
                                        .alpha(
                                            if (!data.enabled) 0.1f else if (selectedIndex != index) 0.5f else 1f
                                        ),
                                    color = contentColor,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = textStyle
                                )
                            }
                        }
                    )
                }
            }
            // The outer fillMaxWidth makes this the full width available to the bar, and the tabs
            // share it.
            val width = constraints.maxWidth
            // Integer division rounds down: 1080 px over 4 tabs gives 270 each, while 1000 px over
            // 3 gives 333, leaving 1 px unused at the end. The isEmpty check prevents division by
            // zero.
            val tabWidth = if (tabMeasurables.isEmpty()) 0 else width / tabMeasurables.size
            val tabPlaceable = tabMeasurables.map {
                // Fixing min and max width to tabWidth forces equal tabs whatever their text
                // length. minHeight 0 lets each tab take the height set by height(tabHeight).
                it.measure(constraints.copy(minWidth = tabWidth, maxWidth = tabWidth, minHeight = 0))
            }
            // The bar is as tall as its tallest tab, or 0 when there are no tabs.
            val height = tabPlaceable.maxOfOrNull { it.height } ?: 0
            // Each left edge is tabWidth times the index, converted to Dp. With 270 px tabs, index
            // 2 starts at 540 px. These are the targets the indicator animates toward.
            val tabPositions = List(tabPlaceable.size) { index ->
                TabPosition((tabWidth * index).toDp(), tabWidth.toDp())
            }

            // Tabs are placed left to right in the same order they were measured, so each
            // placement matches its TabPosition.
            layout(width, height) {
                var left = 0
                tabPlaceable.forEach { placeable ->
                    placeable.placeRelative(left, 0)
                    left += placeable.width
                }
                // A selectedIndex outside the tab range, such as -1, makes getOrNull return null,
                // so no indicator is composed or drawn.
                tabPositions.getOrNull(selectedIndex)?.let { tabPosition ->
                    subcompose("indicator") {
                        // The "indicator" slot keeps the same key on every pass, so this animated
                        // state survives. A new selection therefore animates the width over 250 ms
                        // from where the indicator was, instead of jumping.
                        val indicatorWidth = animateDpAsState(
                            targetValue = tabPosition.width,
                            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
                        )
                        // The offset animates alongside the width with the same duration and
                        // easing, so the bar slides and resizes as one motion.
                        val indicatorOffset = animateDpAsState(
                            targetValue = tabPosition.left,
                            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
                        )
                        // The Spacer's box covers the whole bar; wrapContentSize(BottomStart) then
                        // pins the visible strip to the bottom-left corner before it is shifted.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentSize(align = Alignment.BottomStart)
                                .offset { IntOffset(indicatorOffset.value.roundToPx(), 0) }
                                .width(indicatorWidth.value)
                                .height(dimensionResource(R.dimen.default_x_small_margin))
                                .background(indicatorColor)
                        )
                    }.forEach { measurable ->
                        measurable.measure(Constraints.fixed(width, height)).placeRelative(0, 0)
                    }
                }
            }
        }
    }
}

/**
 * Scrollable tab bar in which tabs keep their own measured width, at least the default tab width.
 * The row can grow wider than the screen. The DayHour bar type forces each tab to itemWidth, and a
 * non-null tabIcon switches every tab to IconTextTab.
 */
@Composable
internal fun AnimatedScrollTabBar(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    items: List<AnimatedTabItemDisplayModel>?,
    backgroundColor: Color = MaterialTheme.colors.surface,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    indicatorColor: Color = MaterialTheme.colors.primary,
    animatedTabBarType: AnimatedTabBarType,
    itemWidth: Dp = dimensionResource(R.dimen.default_x4_large_dim),
    textStyle: TextStyle = MaterialTheme.typography.h3,
    indicatorHeight: Dp = dimensionResource(R.dimen.animated_tab_bar_height),
    tabIcon: (@Composable (Int) -> Unit)? = null,
    onTabClick: (Int, AnimatedTabItemDisplayModel) -> Unit,
) {
    Surface(
        modifier = modifier,
        color = backgroundColor,
        contentColor = contentColor
    ) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // Keyed on scrollState and coroutineScope, so the helper is only created again if either
        // of those instances changes.
        val scrollableTabData = remember(scrollState, coroutineScope) {
            ScrollableTabData(scrollState, coroutineScope)
        }
        // dimensionResource must be read during composition, so the default width is resolved here
        // and converted to pixels inside the measure block.
        val itemWidthDefault = dimensionResource(R.dimen.tab_item_width_default)
        // horizontalScroll measures its content with unbounded width, which lets the tabs exceed
        // the viewport. wrapContentSize(CenterStart) keeps content narrower than the screen
        // aligned to the start.
        val modifierBox = Modifier
            .fillMaxWidth()
            .wrapContentSize(align = Alignment.CenterStart)
            .horizontalScroll(scrollState)
            .selectableGroup()
            .clipToBounds()
        SubcomposeLayout(
            modifier = modifierBox,
        ) { constraints ->
            val minTabWidth = itemWidthDefault.roundToPx().coerceAtMost(constraints.maxWidth)
            val tabPlaceables = subcompose("tabs") {
                items?.forEachIndexed { index, data ->
                    val tabModifier = if (animatedTabBarType is AnimatedTabBarType.DayHour) {
                        Modifier.width(itemWidth)
                    } else {
                        Modifier
                    }
                    // let returns Unit after composing IconTextTab, which is non-null, so the run
                    // branch below only runs when tabIcon is null.
                    tabIcon?.let { icon ->
                        IconTextTab(
                            animatedTabItem = data,
                            textStyle = textStyle,
                            selected = selectedIndex == index,
                            onClick = {
                                if (selectedIndex != index) onTabClick(index, data)
                            },
                            modifier = tabModifier
                                .background(backgroundColor)
                                .height(indicatorHeight)
                                .fillMaxWidth(),
                            enabled = data.enabled,
                            icon = {
                                icon(index)
                            }
                        )
                    } ?: run {
                        // Without an icon, a standard Material Tab is used, with the same text
                        // fallback and alpha rules as AnimatedTabBar.
                        Tab(
                            selected = selectedIndex == index,
                            onClick = {
                                if (selectedIndex != index) onTabClick(index, data)
                            },
                            modifier = tabModifier
                                .background(backgroundColor)
                                .height(indicatorHeight)
                                .fillMaxWidth(),
                            enabled = data.enabled
                        ) {
                            Text(
                                text = data.text.orEmpty().ifEmpty {
                                    data.titleRes?.let { stringResource(it) }.orEmpty()
                                },
                                modifier = Modifier
                                    .alpha(
                                        if (!data.enabled) 0.1f else if (selectedIndex != index) 0.5f else 1f
                                    )
                                    .padding(horizontal = dimensionResource(R.dimen.default_x_small_margin)),
                                color = contentColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = textStyle
                            )
                        }
                    }
                }
            }.map { it.measure(constraints.copy(minWidth = minTabWidth)) }

            // The bar height is the tallest tab, or 0 when there are no tabs.
            val height = tabPlaceables.maxOfOrNull { it.height } ?: 0
            val tabPositions = mutableListOf<TabPosition>()
            var maxWidth = 0
            // A running sum builds each tab's left edge. Widths of 120, 200 and 150 px give left
            // edges 0, 120 and 320, and maxWidth ends at 470.
            tabPlaceables.forEach { placeable ->
                tabPositions.add(TabPosition(maxWidth.toDp(), placeable.width.toDp()))
                maxWidth += placeable.width
            }

            // The layout is as wide as all tabs together, which may be wider than the screen; the
            // scroll modifier handles the overflow.
            layout(maxWidth, height) {
                var left = 0
                tabPlaceables.forEach { placeable ->
                    placeable.placeRelative(left, 0)
                    left += placeable.width
                }
                tabPositions.getOrNull(selectedIndex)?.let { tabPosition ->
                    subcompose("indicator") {
                        val indicatorWidth = animateDpAsState(
                            targetValue = tabPosition.width,
                            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
                        )
                        val indicatorOffset = animateDpAsState(
                            targetValue = tabPosition.left,
                            animationSpec = tween(durationMillis = 250, easing = FastOutSlowInEasing)
                        )
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentSize(align = Alignment.BottomStart)
                                .offset { IntOffset(indicatorOffset.value.roundToPx(), 0) }
                                .width(indicatorWidth.value)
                                .height(dimensionResource(R.dimen.default_x_small_margin))
                                .background(indicatorColor)
                        )
                    }.forEach { measurable ->
                        measurable.measure(Constraints.fixed(maxWidth, height)).placeRelative(0, 0)
                    }
                }
                // Keeps the selected tab scrolled into view
                scrollableTabData.onLaidOut(this@SubcomposeLayout, tabPositions, selectedIndex)
            }
        }
    }
}

/**
 * Tab built from a Row with an optional icon followed by centered text. By default the unselected
 * color is the selected color at medium content alpha.
 */
@Composable
internal fun IconTextTab(
    animatedTabItem: AnimatedTabItemDisplayModel,
    textStyle: TextStyle,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = selectedContentColor.copy(alpha = ContentAlpha.medium),
    icon: (@Composable () -> Unit)?,
) {
    // Everything inside reads its content color from TabTransition, so the icon and text fade
    // together when selection changes.
    TabTransition(selectedContentColor, unselectedContentColor, selected) {
        // The selectable modifier gives the row tab semantics, click handling and a bounded ripple
        // in the selected color. When enabled is false, clicks are ignored.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .selectable(
                    selected = selected,
                    interactionSource = null,
                    indication = ripple(bounded = true, radius = Dp.Unspecified, color = selectedContentColor),
                    enabled = enabled,
                    role = Role.Tab,
                    onClick = { onClick() }
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon comes first. The weighted text then takes all remaining width, so
            // textAlign.Center centers it in that remaining space.
            icon?.let {
                Box {
                    it.invoke()
                }
            }
            Text(
                modifier = Modifier
                    .weight(1f),
                text = animatedTabItem.text.orEmpty().ifEmpty {
                    animatedTabItem.titleRes?.let { stringResource(it) }.orEmpty()
                },
                style = textStyle,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Animates the content color between the selected and unselected colors and provides the result to
 * its content.
 */
@Composable
private fun TabTransition(
    selectedColor: Color,
    unselectedColor: Color,
    selected: Boolean,
    content: @Composable () -> Unit,
) {
    // The transition follows selected, so each change of that flag starts an animation from the
    // current color.
    val transition = updateTransition(targetState = selected)
    val color by transition.animateColor(
        transitionSpec = {
            if (false isTransitioningTo true) {
                tween(durationMillis = 150, delayMillis = 100, easing = LinearEasing)
            } else {
                tween(durationMillis = 100, easing = LinearEasing)
            }
        }
    ) { isSelected ->
        if (isSelected) selectedColor else unselectedColor
    }

    // The animated color is split into an opaque LocalContentColor and a separate
    // LocalContentAlpha. Material Text and Icon combine them again, so a half-transparent color
    // shows as full color at alpha 0.5.
    CompositionLocalProvider(
        LocalContentColor provides color.copy(alpha = 1f),
        LocalContentAlpha provides color.alpha,
        content = content
    )
}
