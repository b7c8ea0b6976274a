package es.zenritec.weatherapp.presentation.view.widget

import androidx.compose.runtime.State
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel

/**
 * Keeps the today section in step with the selected weather-info radio index.
 */
internal fun syncTodayVisibility(
    fragment: WidgetConfigFragment,
    uiState: State<WidgetConfigViewModel.WidgetConfigUiState>
) {
    val selected = uiState.value.selectedWeatherInfoRadioButton
    fragment.updateTodayVisibility(selected)
}
