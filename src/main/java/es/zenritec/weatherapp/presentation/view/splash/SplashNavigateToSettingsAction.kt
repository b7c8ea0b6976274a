/*
 * A no-argument action that, when invoked, asks the SplashViewModel to open settings through
 * openSettings.
 */
package es.zenritec.weatherapp.presentation.view.splash

import es.zenritec.weatherapp.presentation.viewmodel.SplashViewModel

internal class SplashNavigateToSettingsAction(
    private val viewModel: SplashViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.openSettings()
    }
}
