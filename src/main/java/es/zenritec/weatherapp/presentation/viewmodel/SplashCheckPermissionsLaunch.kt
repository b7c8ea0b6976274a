/*
 * Runs the geolocation check only when no manual POI exists.
 */
package es.zenritec.weatherapp.presentation.viewmodel

internal suspend fun SplashViewModel.checkPermissionsLaunch(
    isManual: Boolean
) {
    if (isManual.not()) checkGeoLocation()
}
