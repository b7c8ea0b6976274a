/*
 * Switch callback that writes the switch state into the widget config UI state and then saves the
 * widget.
 */
package es.zenritec.weatherapp.presentation.view.widget

import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel
import kotlinx.coroutines.flow.update

internal class BackgroundTransparentToggleListener(private val fragment: WidgetConfigFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        val viewModel = fragment.viewModel as WidgetConfigViewModel
        // Inverted mapping, so checked true stores backgroundTypeTransparent false.
        viewModel.mutableUiState.update { it.copy(backgroundTypeTransparent = !checked) }
        viewModel.saveWidget()
    }
}
