/*
 * Delegates straight to getSettings, as reached from the splash timer.
 */
package es.zenritec.weatherapp.presentation.viewmodel

internal fun SplashViewModel.checkSplashTimesSettings() {
    getSettings()
}
