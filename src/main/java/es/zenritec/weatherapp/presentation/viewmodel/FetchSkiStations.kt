/*
 * Requests all ski stations, sorted by closeness to the current POI's location when it has one,
 * and passes results on together with the caller's scope.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.coretemp.domain.model.SelectedSortType
import kotlinx.coroutines.CoroutineScope

internal suspend fun BaseWeatherViewModel.fetchSkiStations(scope: CoroutineScope) {
    // With no current POI or no location, sortType is null and no sort is sent.
    val sortType = when {
        currentPoi?.location.isNotNull() -> SelectedSortType(
            type = "closest_location",
            latitude = currentPoi?.location?.latitude,
            longitude = currentPoi?.location?.longitude
        )
        else -> null
    }
    val subscriber = createSubscriber(
        onNext = {
            onLoadSkiStationsData(scope, it)
        },
        onError = {
            onLoadSkiStationsFailed(it)
        }
    )
    getSkiStationsUseCase.getSkiStations(
        sortType = sortType,
        orderType = "all",
        subscriber = subscriber
    )
}
