/*
 * Reads the selected weather info radio button from the current UI state snapshot once, without
 * collecting the flow, and passes it to the fragment's updateTodayVisibility.
 */
package es.zenritec.weatherapp.presentation.view.widget

import kotlinx.coroutines.flow.StateFlow
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel

internal fun syncTodayVisibility(
    fragment: WidgetConfigFragment,
    uiState: StateFlow<WidgetConfigViewModel.WidgetConfigUiState>
) {
    val selected = uiState.value.selectedWeatherInfoRadioButton
    fragment.updateTodayVisibility(selected)
}
