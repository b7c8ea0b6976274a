/*
 * Handles a tab click on either pollen screen. The public constructor that is used fixes mode: 0
 * for the details view model and 1 for the region view model. The cast in each branch matches that
 * mode, so it holds for any instance built through them. Each branch first stores the tab index in
 * selectedTab, then replaces the visible pollen list in the view model's state, then may scroll
 * the list back to the top.
 */
package es.zenritec.pollen.presentation.composable

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import es.zenritec.coretemp.presentation.model.customview.AnimatedTabItemDisplayModel
import es.zenritec.pollen.presentation.BasePollenViewModel
import es.zenritec.pollen.presentation.PollenRegionViewModel
import es.zenritec.pollen.presentation.regiondetails.PollenRegionDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PollenTabSelectionHandler private constructor(
    private val mode: Int,
    private val selectedTab: MutableIntState,
    private val viewModel: BasePollenViewModel,
    private val listState: LazyListState,
    private val coroutineScope: CoroutineScope,
) : Function2<Int, AnimatedTabItemDisplayModel, kotlin.Unit> {

    /**
     * The details screen passes coroutineScope before listState, and both are reordered for the
     * private constructor.
     */
    constructor(
        selectedTab: MutableIntState,
        viewModel: PollenRegionDetailsViewModel,
        coroutineScope: CoroutineScope,
        listState: LazyListState,
    ) : this(0, selectedTab, viewModel, listState, coroutineScope)


    /**
     * The region screen passes listState before coroutineScope, the opposite order to the details
     * constructor.
     */
    constructor(
        selectedTab: MutableIntState,
        viewModel: PollenRegionViewModel,
        listState: LazyListState,
        coroutineScope: CoroutineScope,
    ) : this(1, selectedTab, viewModel, listState, coroutineScope)

    public override fun invoke(
        tabIndex: Int,
        tab: AnimatedTabItemDisplayModel,
    ): kotlin.Unit {
        when (mode) {
            0 -> {
                // tabIndex must be a valid index into pollenData, or the lookup below throws.
                selectedTab.intValue = tabIndex
                (viewModel as PollenRegionDetailsViewModel).mutableUiState.update {
                    // The whole state is rebuilt with every field carried over except pollen and
                    // selectedTab. Here pollenData[tabIndex] is already the list shown for that
                    // tab.
                    PollenRegionDetailsViewModel.UiState(
                        pollenData = it.pollenData,
                        pollen = it.pollenData[tabIndex],
                        tabs = it.tabs,
                        selectedTab = tabIndex,
                        lastUpdate = it.lastUpdate,
                        pollenInfoRegion = it.pollenInfoRegion
                    )
                }
                // The details branch always scrolls to the first item, even when the list is
                // already at the top.
                coroutineScope.launch {
                    scrollToFirstItem(listState)
                }
            }
            else -> {
                selectedTab.intValue = tabIndex
                (viewModel as PollenRegionViewModel).mutableUiState.update {
                    // In the region state each pollenData entry is a day model. For tabIndex 2,
                    // pollen becomes pollenData[2].pollen and selectedTab becomes 2.
                    it.copy(
                        pollen = it.pollenData[tabIndex].pollen,
                        selectedTab = tabIndex
                    )
                }
                // A scroll is launched only when the list is not already at its start.
                if (listState.firstVisibleItemIndex != 0 || listState.firstVisibleItemScrollOffset != 0) {
                    coroutineScope.launch {
                        // The scroll helper is built with the list state and run inside the
                        // launched coroutine's scope.
                        PollenScrollToStart(listState)(this)
                    }
                }
            }
        }
    }
}
