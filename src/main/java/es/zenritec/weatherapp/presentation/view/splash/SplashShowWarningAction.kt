/*
 * An action that stores true under the is_show_new_warning_home_design key and then asks the view
 * model to get its settings.
 */
package es.zenritec.weatherapp.presentation.view.splash

import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel

internal class SplashShowWarningAction(
    private val viewModel: SplashViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.configurationUseCase.setBoolean("is_show_new_warning_home_design", true)
        viewModel.getSettings()
    }
}
