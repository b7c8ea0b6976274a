/*
 * Switch callback that stores the inverted switch state as showClock, saves the widget, and
 * reports the click as an analytics event through the fragment.
 */
package es.zenritec.weatherapp.presentation.view.widget

import es.zenritec.coretemp.presentation.analytics.model.EventTrackDisplayModel
import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel
import kotlinx.coroutines.flow.update

internal class ShowClockToggleListener(private val fragment: WidgetConfigFragment) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        val viewModel = fragment.viewModel as WidgetConfigViewModel
        viewModel.mutableUiState.update { it.copy(showClock = !checked) }
        viewModel.saveWidget()
        // The action text follows the stored flag: checked false stores showClock true and reports
        // "showClock - on".
        fragment.trackEvent(
            EventTrackDisplayModel(
                event = "click",
                interactionLocation = "settings_widget",
                name = "switch",
                interactionAction = if (!checked) "showClock - on" else "showClock - off"
            )
        )
    }
}
