/*
 * Draws the pollen tab bar followed by a full-width divider, but only when UiState has tabs. The
 * selected index lives in local int state seeded from UiState.selectedTab. That state is handed,
 * with the view model, list state and scope, to PollenTabSelectionHandler, which produces the tab
 * click handler.
 */
package es.zenritec.pollen.presentation.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.clima.weatherapp.R
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.coretemp.presentation.compose.component.AnimatedScrollTabBar
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBarType
import es.zenritec.pollen.presentation.PollenRegionViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.PollenTabsStickyHeader(
    minWidth: Dp,
    maxWidth: Dp,
    spacing: Dp,
    viewModel: PollenRegionViewModel,
    listState: LazyListState,
    scope: CoroutineScope,
    uiState: State<PollenRegionViewModel.UiState>
) {
    if (uiState.value.tabs.isNotEmpty()) {

        // Remembered without keys, so it is seeded once; later changes to UiState.selectedTab do
        // not reset it here.
        val selectedTab = remember { mutableIntStateOf(uiState.value.selectedTab) }
        // selectedTab is not a key because the same state object lives for the whole composition.
        val onTabClick = remember(
            viewModel, listState, scope
        ) {
            PollenTabSelectionHandler(
                selectedTab, viewModel, listState, scope
            )
        }

        // The spacing parameter sets each tab's item width, and the bar is kept between minWidth
        // and maxWidth.
        AnimatedScrollTabBar(
            modifier = Modifier.widthIn(minWidth, maxWidth),
            selectedIndex = selectedTab.intValue,
            items = uiState.value.tabs,
            onTabClick = onTabClick,
            animatedTabBarType = AnimatedTabBarType.TitleWithLongIndicator,
            itemWidth = spacing,
            indicatorHeight = dimensionResource(R.dimen.animated_tab_bar_height)
        )

        HorizontalDivider(Modifier.fillMaxWidth(), false)
    }
}
