/*
 * Returns the pager's page count: the number of map types in the current state, or 1 when any step
 * of the lookup is null.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.runtime.State

internal class PageCountProvider(private val uiState: State<MapDetailViewModel.UiState>) : () -> Int {
    override fun invoke(): Int =
        uiState.value.mapTypeDisplayModel?.first?.types?.size ?: 1
}
