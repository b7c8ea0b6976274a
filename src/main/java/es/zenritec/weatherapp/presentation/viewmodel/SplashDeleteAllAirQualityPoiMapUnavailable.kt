package es.zenritec.weatherapp.presentation.viewmodel

/**
 * No callbacks are passed, so createSubscriber's defaults handle the result.
 */
private suspend fun SplashViewModel.deleteAllAirQualityPoiMapUnavailable() {
    deleteAllAirQualityMapPoiUnavailableUseCase.deleteAllAirQualityMapPoiUnavailable(
        onResponse = createSubscriber()
    )
}
