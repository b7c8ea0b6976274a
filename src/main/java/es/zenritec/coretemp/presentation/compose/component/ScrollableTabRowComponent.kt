/*
 * Draws a Material scrollable tab row with a transparent background, no divider and zero edge
 * padding. A primary-coloured bar sits under the selected tab. The selected index is kept by the
 * caller and passed in, so this composable holds no selection state of its own. Each tab shows the
 * item's text, or its title resource when the text is empty. A click is forwarded through
 * onTabClick, which reports only a change of tab.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.theme.AppTypography
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel

@Composable
fun ScrollableTabRowComponent(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    tabItems: List<AnimatedTabItemDisplayModel>?,
    onTabSelected: (Int, AnimatedTabItemDisplayModel) -> Unit
) {
    // When there are tabs, selectedTabIndex must be a valid index into tabItems, because the
    // indicator looks up the tab position at that index.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = Color.Transparent,
        contentColor = MaterialTheme.colors.onSurface,
        edgePadding = dimensionResource(id = R.dimen.zero_dp),
        indicator = { tabPositions ->
            if (tabPositions.isNotEmpty()) {
                // Drawing only when positions exist means that when tabItems is null or empty,
                // nothing indexes into an empty list.
                Box(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[selectedTabIndex])
                        .height(dimensionResource(id = R.dimen.default_x_small_margin))
                        .background(MaterialTheme.colors.primary)
                )
            }
        },
        divider = {},
        tabs = {
            tabItems?.forEachIndexed { index, tabItem ->
                Tab(
                    selected = selectedTabIndex == index,
                    onClick = { onTabClick(selectedTabIndex, index, onTabSelected, tabItem) },
                    modifier = Modifier
                        .background(MaterialTheme.colors.surface)
                        .height(dimensionResource(id = R.dimen.default_x4_large_dim)),
                    text = {
                        // Falls back to the string resource when there is no text
                        val text = tabItem.text.orEmpty().ifEmpty { tabItem.titleRes?.let { stringResource(id = it) } ?: "" }
                        Text(text = text, style = AppTypography.h3)
                    },
                )
            }
        }
    )
}
/**
 * Tapping the tab that is already selected does nothing, so onTabSelected runs only for a real
 * change. For example, with selected index 2, tapping tab 2 is ignored and tapping tab 0 reports
 * index 0.
 */
private fun onTabClick(selectedTabIndex: Int, clickedTabIndex: Int, onTabSelected: (Int, AnimatedTabItemDisplayModel) -> Unit, tab: AnimatedTabItemDisplayModel) {
    if (selectedTabIndex != clickedTabIndex) {
        onTabSelected.invoke(clickedTabIndex, tab)
    }
}
