/*
 * Click handler that passes 0 to the widget config view model's selectRadioButton; it is the
 * counterpart of the handler that passes 1.
 */
package es.zenritec.weatherapp.presentation.view.widget

import es.zenritec.weatherapp.presentation.viewmodel.WidgetConfigViewModel

internal class SelectWeatherInfoRadioZero(private val fragment: WidgetConfigFragment) : Function0<Unit> {
    override fun invoke() {
        (fragment.viewModel as WidgetConfigViewModel).selectRadioButton(0)
    }
}
