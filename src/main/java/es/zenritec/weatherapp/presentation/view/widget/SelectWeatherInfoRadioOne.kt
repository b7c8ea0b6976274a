/*
 * Click handler that passes 1 to the widget config view model's selectRadioButton; it is the
 * counterpart of the handler that passes 0.
 */
package es.zenritec.weatherapp.presentation.view.widget

import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel

internal class SelectWeatherInfoRadioOne(private val fragment: WidgetConfigFragment) : Function0<Unit> {
    override fun invoke() {
        (fragment.viewModel as WidgetConfigViewModel).selectRadioButton(1)
    }
}
