/*
 * Shows or hides the widget_clock view in the widget preview to match the showClock flag in the
 * current UI state.
 */
package es.zenritec.weatherapp.presentation.view.widget

import android.view.View
import kotlinx.coroutines.flow.StateFlow
import com.clima.weatherapp.R
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel

internal fun updateClockVisibility(
    fragment: WidgetConfigFragment,
    uiState: StateFlow<WidgetConfigViewModel.WidgetConfigUiState>
) {
    val clock = uiState.value.showClock
    // The !! throws if the binding is null, while a missing clock view is skipped by the safe call
    // below.
    val widgetView = fragment.binding!!.linearLayoutWidgetPreviewContainer.findViewById<View>(R.id.widget_clock)
    widgetView?.visibility = if (clock) View.VISIBLE else View.GONE
}
