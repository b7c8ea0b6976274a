/*
 * Reads the stored manual POI id asynchronously; a non-empty id goes to SplashCallback, while null
 * or empty falls back to checkGeoLocation.
 */
package es.zenritec.weatherapp.presentation.viewmodel

internal suspend fun SplashViewModel.checkManualPoiRoutine() {
    configurationUseCase.getManualPoiId(
        params = createSubscriber({
            val manualPoiId = it as String?
            if (!manualPoiId.isNullOrEmpty()) {
                SplashCallback(this, 0).invoke(manualPoiId)
            } else checkGeoLocation()
        })
    )
}
