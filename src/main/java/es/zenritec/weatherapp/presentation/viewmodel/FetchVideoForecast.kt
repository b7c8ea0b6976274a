/*
 * Requests the video forecast for the given POI's code and routes the data or throwable to the
 * matching view model handler.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

internal suspend fun BaseWeatherViewModel.fetchVideoForecast(poi: PoiDisplayModel) {
    val subscriber = createSubscriber(
        onNext = { data -> onFetchVideoForecastData(data) },
        onError = { throwable -> onFetchVideoForecastFailed(throwable) }
    )
    getVideoForecastDataUseCase.getVideoForecastData(poi.code, subscriber)
}
