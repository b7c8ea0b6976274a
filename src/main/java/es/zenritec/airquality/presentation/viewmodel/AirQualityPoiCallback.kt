/*
 * Runs a no-argument action on an AirQualityPoiViewModel chosen by type: retry the daily load,
 * navigate back, open the legend, or select the first day when no date was passed in.
 */
package es.zenritec.airquality.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import es.zenritec.coretemp.presentation.navigation.ScreenFlowStatus
import kotlinx.coroutines.launch

class AirQualityPoiCallback(private val viewModel: AirQualityPoiViewModel, private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            // Runs as a coroutine in viewModelScope with a null error, so it is cancelled when the
            // view model is cleared.
            0 -> viewModel.viewModelScope.launch { viewModel.handleDailyError(null) }
            1 -> viewModel.screenFlow.value = ScreenFlowStatus.CommonFlow.NavBack
            2 -> {
                viewModel.isLegendPending = false
                viewModel.screenFlow.value = ScreenFlowStatus.CommonFlow.CleanUpErrorInfo
                // While scale information is shown, the legend always opens in the non-European
                // form; otherwise the view model's isEuropean value is used.
                val isEuropean = if (viewModel.stateFlow.value.showScaleInformation) false else viewModel.isEuropean
                viewModel.screenFlow.value = ScreenFlowStatus.CommonFlow.NavigateToLegend(
                    "air_quality",
                    isEuropean,
                    false,
                )
            }
            else -> {
                // When a date argument is present, the day is left as it is.
                if (viewModel.arguments.date == null) {
                    viewModel.selectDay(0)
                }
            }
        }
    }
}
