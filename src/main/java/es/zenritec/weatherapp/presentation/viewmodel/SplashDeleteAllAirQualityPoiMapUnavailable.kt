/*
 * Requests deletion of all unavailable air-quality map POIs, passing a subscriber built without
 * callbacks.
 */
package es.zenritec.weatherapp.presentation.viewmodel

internal suspend fun SplashViewModel.deleteAllAirQualityPoiMapUnavailableRoutine() {
    deleteAllAirQualityMapPoiUnavailableUseCase.deleteAllAirQualityMapPoiUnavailable(
        subscriber = createSubscriber()
    )
}
