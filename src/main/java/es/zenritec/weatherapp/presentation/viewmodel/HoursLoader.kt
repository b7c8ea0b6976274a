/*
 * Requests hourly data for a city by coordinates when getCoordinates finds them, otherwise by the
 * given POI's code with the city name as key. Both paths use identical success and failure
 * handlers.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.coretemp.presentation.model.boxes.BoxConfiguration
import es.zenritec.coretemp.presentation.model.display.common.PoiDisplayModel

internal suspend fun BaseWeatherViewModel.loadHours(
    cityName: String,
    poi: PoiDisplayModel,
    lastDataUpdated: BoxConfiguration,
    onHoursGenerated: () -> Unit
) {
    val coords = getCoordinates(cityName)
    // Unlike loadDays, no null-POI branch is needed here because poi is a required parameter.
    if (coords.isNotNull()) {
        val latitude = coords!!.first.toDouble()
        val longitude = coords.second.toDouble()
        // onHoursGenerated is passed to both handlers, so it reaches the view model whether the
        // fetch succeeds or fails.
        val subscriber = createSubscriber(
            onNext = {
                onLoadHoursData(
                    onHoursGenerated,
                    lastDataUpdated,
                    it
                )
            },
            onError = {
                onLoadHoursFailed(onHoursGenerated, it, cityName)
            }
        )
        getHoursUseCase.getHoursByCoordinates(
            latitude,
            longitude,
            subscriber
        )
    } else {
        getHoursUseCase.getHoursByPoi(
            poiCode = poi.code,
            poiKey = cityName,
            createSubscriber(
                onNext = {
                    onLoadHoursData(
                        onHoursGenerated,
                        lastDataUpdated,
                        it
                    )
                },
                onError = {
                    onLoadHoursFailed(onHoursGenerated, it, cityName)
                }
            )
        )
    }
}
