/*
 * A Compose tab strip in which TabLayout turns each TabItemDisplayModel into a Material Tab and
 * passes them to CustomTabRow, which lays them out in equal-width slots. Selection is driven by
 * the caller: selectedIndex picks the background colour, corner radius and text colour of each
 * tab. A click only reports its index through onTabSelected, so the caller must update
 * selectedIndex to move the highlight. Ripple feedback is turned off for the whole strip.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.clima.weatherapp.R
import es.zenritec.core.presentation.extensions.getColorFromAttr
import es.zenritec.core.presentation.model.TabItemDisplayModel

@Composable
fun CustomTabRow(
    modifier: Modifier,
    backgroundColor: Color,
    contentColor: Color,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier.selectableGroup(),
        color = backgroundColor,
        contentColor = contentColor,
        elevation = 0.dp,
        content = {
            // Lays the tabs out side by side, each taking an equal share of the row width
            SubcomposeLayout(modifier = Modifier.fillMaxWidth()) { constraints ->
                val tabRowWidth = constraints.maxWidth
                // Each top-level composable emitted by content becomes one measurable, so the tab
                // count is the number of emitted Tabs.
                val tabMeasurables = subcompose(Unit, content)
                val tabCount = tabMeasurables.size
                // Integer division can leave spare pixels at the end, e.g. 1000 px over 3 tabs
                // gives 333 px each at x = 0, 333 and 666, leaving 1 px empty. The guard avoids
                // dividing by zero when content emits nothing.
                val tabWidth = if (tabCount > 0) tabRowWidth / tabCount else 0
                val tabPlaceables = tabMeasurables.map {
                    // Setting min and max width to the same value forces every tab to exactly
                    // tabWidth, while the height constraints pass through unchanged.
                    it.measure(constraints.copy(minWidth = tabWidth, maxWidth = tabWidth))
                }
                // The row is as tall as its tallest tab, or 0 when there are no tabs.
                val tabRowHeight = tabPlaceables.maxOfOrNull { it.height } ?: 0
                layout(tabRowWidth, tabRowHeight) {
                    // placeRelative mirrors x under right-to-left layout direction, so the first
                    // item then sits at the right edge.
                    tabPlaceables.forEachIndexed { index, placeable ->
                        placeable.placeRelative(index * tabWidth, 0)
                    }
                }
            }
        }
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TabLayout(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    items: List<TabItemDisplayModel>,
    backgroundColor: Color = getColorFromAttr(R.attr.tabsBackground),
    selectedIndicatorColor: Color = getColorFromAttr(R.attr.tabSelected),
    unselectedIndicatorColor: Color = getColorFromAttr(R.attr.tabsBackground),
    selectedTextColor: Color = MaterialTheme.colors.onPrimary,
    unselectedTextColor: Color = MaterialTheme.colors.onPrimary,
    onTabSelected: (Int) -> Unit
) {
    // A null ripple configuration suppresses the ripple on every Tab inside this block.
    CompositionLocalProvider(
        LocalRippleConfiguration provides null
    ) {
        // An empty list renders nothing, not even the row background.
        if (items.isNotEmpty()) {
            CustomTabRow(
                modifier = modifier
                    .height(40.dp)
                    .clip(MaterialTheme.shapes.medium),
                backgroundColor = backgroundColor,
                contentColor = Color.Transparent
            ) {
                items.forEachIndexed { index, item ->
                    item.titleId?.let {
                        // The resolved string is written back into the item, so titleId overrides
                        // any title already set, and this runs again on every recomposition.
                        item.title = stringResource(it)
                    }
                    val indicatorColor = if (index == selectedIndex) {
                        selectedIndicatorColor
                    } else {
                        unselectedIndicatorColor
                    }
                    // This value is used as the corner radius of the background, not as a height.
                    // Unselected tabs get square corners and, by default, the same colour as the
                    // row, so they show no visible highlight.
                    val indicatorHeight = if (index == selectedIndex) {
                        3.dp
                    } else {
                        0.dp
                    }
                    // Padding comes before background, so the coloured area is inset from the
                    // edges of the tab's slot by the item margin.
                    val modifier = Modifier
                        .padding(dimensionResource(id = R.dimen.customtab_item_margin))
                        .height(dimensionResource(id = R.dimen.customtab_item_height))
                        .background(
                            color = indicatorColor,
                            shape = RoundedCornerShape(indicatorHeight)
                        )
                    // The Tab's selected state comes from item.selected, while the colours above
                    // follow selectedIndex.
                    Tab(
                        selected = item.selected,
                        onClick = { onTabSelected(index) },
                        modifier = modifier,
                        text = {
                            Text(
                                text = item.title,
                                color = (
                                    if (index == selectedIndex) {
                                        selectedTextColor
                                    } else {
                                        unselectedTextColor
                                    }
                                    ),
                                textAlign = TextAlign.Center,
                                lineHeight = 16.sp,
                                letterSpacing = 0.sp,
                                style = MaterialTheme.typography.body1
                            )
                        }
                    )
                }
            }
        }
    }
}
