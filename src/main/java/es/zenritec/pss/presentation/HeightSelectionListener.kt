/*
 * Handles the selection of a height entry by its index: a repeat of the current index does
 * nothing, while a new one is stored and starts a chart reload in the fragment's view model scope
 * for that height.
 */
package es.zenritec.pss.presentation

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class HeightSelectionListener(
    private val fragment: PssRainGraphFragment,
    private val selectedIndex: MutableIntState,
    private val heightsState: State<PssRainGraphViewModel.UiState>
) : Function1<Pair<Int, *>, Unit> {

    override fun invoke(pos: Pair<Int, *>) {
        // Selecting the same index again starts no new request.
        if (pos.first == selectedIndex.intValue) {
            return
        }
        selectedIndex.intValue = pos.first
        val vm = fragment.viewModel as PssRainGraphViewModel
        vm.viewModelScope.launch {
            vm.fetchChartData(
                heightsState.value.heights[pos.first].heightValue
            )
        }
    }
}
