/*
 * Shows the tab bar for the region details list, with a divider under it, only when the UI state
 * has tabs; with an empty tab list both are left out. The bar draws its selection from a local int
 * state, and clicks go to a PollenTabSelectionHandler that receives that state along with the view
 * model, the coroutine scope and the list state.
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
import androidx.compose.ui.unit.Dp
import es.zenritec.core.presentation.composable.component.HorizontalDivider
import es.zenritec.coretemp.presentation.compose.component.AnimatedScrollTabBar
import es.zenritec.coretemp.presentation.view.customview.AnimatedTabBarType
import es.zenritec.pollen.presentation.regiondetails.PollenRegionDetailsViewModel
import kotlinx.coroutines.CoroutineScope

class PollenRegionTabsItem(
    private val edgePadding: Dp,
    private val minWidth: Dp,
    private val tabHeight: Dp,
    private val viewModel: PollenRegionDetailsViewModel,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val uiState: State<PollenRegionDetailsViewModel.UiState>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        if (uiState.value.tabs.isNotEmpty()) {
            // The state is seeded from selectedTab only on first composition, since remember has
            // no keys; later changes to uiState.selectedTab do not reset it.
            val intNumberSelected =
                remember { mutableIntStateOf(uiState.value.selectedTab) }
            AnimatedScrollTabBar(
                modifier = Modifier
                    .widthIn(edgePadding, minWidth),
                selectedIndex = intNumberSelected.intValue,
                items = uiState.value.tabs,
                animatedTabBarType = AnimatedTabBarType.TitleWithLongIndicator,
                indicatorHeight = tabHeight,
                onTabClick = remember(viewModel, scope, listState) {
                    PollenTabSelectionHandler(
                        selectedTab = intNumberSelected,
                        viewModel = viewModel,
                        coroutineScope = scope,
                        listState = listState,
                    )
                },
            )
            HorizontalDivider(Modifier.fillMaxWidth(), false)
        }
    }
}
