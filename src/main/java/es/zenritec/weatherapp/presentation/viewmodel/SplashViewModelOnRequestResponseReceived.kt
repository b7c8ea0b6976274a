/*
 * Once the permission request is answered, goes on to settings when location is allowed or a
 * manual POI key exists, and otherwise calls clearRequestPermissions.
 */
package es.zenritec.weatherapp.presentation.viewmodel

internal fun SplashViewModel.onRequestResponseReceivedRoutine() {
    if (!locationProvider.hasLocationPermission() && !configurationUseCase.hasKey("MANUAL_POI_KEY")) {
        clearRequestPermissions()
    } else {
        getSettings()
    }
}
