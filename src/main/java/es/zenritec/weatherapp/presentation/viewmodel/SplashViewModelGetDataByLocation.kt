/*
 * Fetches current conditions with units for location under the "home" argument; each emission
 * schedules a widget update with argument 0 and sets isPoiReceived.
 */
package es.zenritec.weatherapp.presentation.viewmodel

internal suspend fun SplashViewModel.getDataByLocation(location: String) {
    getCurrentConditionsUseCase.fetchConditionWithUnits(
        "home",
        location,
        false,
        createSubscriber(
            onNext = {
                widgetWorkManager.scheduleForceUpdate(0)
                isPoiReceived = true
            }
        )
    )
}
