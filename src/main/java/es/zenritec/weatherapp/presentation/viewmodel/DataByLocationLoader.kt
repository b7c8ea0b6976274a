/*
 * Fetches current conditions for one location, sending results to onLoadDataByLocation and
 * failures to onErrorLoadDataByLocation, both with the reload flag.
 */
package es.zenritec.weatherapp.presentation.viewmodel

internal suspend fun BaseWeatherViewModel.loadDataByLocation(
    locationKey: String,
    locationName: String,
    isDataReload: Boolean
) {
    // The loader is shown only when reloading while boxes is still empty.
    if (isDataReload && boxes.isEmpty()) {
        showLoader(500, true)
    }
    val loadingText = isLoadingData
    val subscriber = createSubscriber(
        onNext = { result ->
            onLoadDataByLocation(result, isDataReload)
        },
        onError = { exception ->
            onErrorLoadDataByLocation(
                exception = exception,
                poiKey = locationKey,
                poiName = locationName,
                isDataReload = isDataReload
            )
        }
    )
    getCurrentConditionsUseCase.fetchConditionWithUnits(
        key = locationKey,
        name = locationName,
        loadingText = loadingText,
        subscriber = subscriber
    )
}
