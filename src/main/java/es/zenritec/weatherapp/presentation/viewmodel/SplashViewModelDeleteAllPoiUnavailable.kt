/*
 * Calls the deleteAllPoiUnavailable use case, passing a subscriber built without onNext or onError
 * handlers.
 */
package es.zenritec.weatherapp.presentation.viewmodel

internal suspend fun SplashViewModel.deleteAllPoiUnavailableRoutine() {
    deleteAllPoiUnavailable.deleteAllPoiUnavailable(
        createSubscriber()
    )
}
