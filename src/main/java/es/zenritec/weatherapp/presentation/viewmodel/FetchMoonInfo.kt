/*
 * Requests moon data for the current POI's code; with no current POI the code keeps its initial
 * value and the request still goes out.
 */
package es.zenritec.weatherapp.presentation.viewmodel

internal suspend fun BaseWeatherViewModel.fetchMoonInfo() {
    var moonCode = ""
    currentPoi?.let { poi ->
        moonCode = poi.code
    }
    val subscriber = createSubscriber(
        onNext = { data ->
            onLoadMoonData(data)
        },
        onError = { exception ->
            onLoadMoonDataFailed(exception)
        }
    )
    getMoonDataUseCase.getMoonData(moonCode, subscriber)
}
