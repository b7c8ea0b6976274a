/*
 * Page-count provider that reads the current UI state on every call and returns the size of the
 * first weather detail model's list. weatherDetailData must be non-null, or the call throws.
 */
package es.zenritec.weather.presentation.composable

import androidx.compose.runtime.State

import es.zenritec.weather.presentation.viewmodel.WeatherDetailViewModel

private class WeatherDetailPageCount(
    private val uiState: State<WeatherDetailViewModel.UiState>,
) : () -> Int {
    override fun invoke(): Int {
        val state = uiState.value
        val detailDisplayModel = state.weatherDetailData!!.first
        return detailDisplayModel.weatherDetailDisplayModel.size
    }
}
