package es.zenritec.weatherapp.presentation.viewmodel

/**
 * The subscriber has no callbacks, so results and errors are ignored here.
 */
internal suspend fun SplashViewModel.deleteAllPoiUnavailable() {
    deleteAllPoiUnavailableUseCase.deleteAllPoiUnavailable(
        createSubscriber()
    )
}
