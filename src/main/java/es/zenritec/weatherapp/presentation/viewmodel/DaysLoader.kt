/*
 * Requests day forecasts for a city, preferring coordinates from getCoordinates and falling back
 * to the current POI's code. With neither, it writes an error into dayComponentData.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.coretemp.presentation.helpers.WrapHelper

internal suspend fun BaseWeatherViewModel.loadDays(cityName: String) {
    val coords = getCoordinates(cityName)
    // When coordinates are found, both parts become doubles and the POI is not consulted.
    if (coords.isNotNull()) {
        val latitude = coords!!.first.toDouble()
        val longitude = coords.second.toDouble()
        val subscriber = createSubscriber(
            onNext = {
                onLoadDaysData(it)
            },
            onError = {
                onLoadDaysDataFailed(it, cityName)
            }
        )
        getDaysUseCase.getDaysByCoordinates(
            latitude = latitude,
            longitude = longitude,
            subscriber = subscriber
        )
    } else {
        val poi = currentPoi
        // With no coordinates and no POI, no request is made, and the error wraps a lambda that
        // calls getDays with the same city name.
        if (poi == null) {
            dayComponentData.value = WrapHelper.error { getDays(cityName) }
        } else {
            val subscriber = createSubscriber(
                onNext = {
                    onLoadDaysData(it)
                },
                onError = {
                    onLoadDaysDataFailed(it, cityName)
                }
            )
            getDaysUseCase.getDaysByPoi(
                poiCode = poi.code,
                poiKey = cityName,
                subscriber = subscriber
            )
        }
    }
}
