/*
 * Requests current conditions for a named location by coordinates; success goes to
 * handleResponseSuccess, and an error launches a retry that shows the loader and reloads by
 * coordinates.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Consulta las condiciones actuales por coordenadas; muestra el loader si aún no hay datos.
 */
internal suspend fun BaseWeatherViewModel.fetchConditionForCoordinates(forceRefresh: Boolean, latitude: Double?, longitude: Double?, locationName: String) {
    // The loader appears only when boxes is empty, so refreshing data already on screen skips it.
    if (boxes.isEmpty()) showLoader(500L, forceRefresh)

    getCurrentConditionsUseCase.fetchConditionForLocation(
        locationName,
        latitude,
        longitude,
        isLoadingData,
        createSubscriber(
            {
                handleResponseSuccess(it, forceRefresh)
            },
            {
                viewModelScope.launch {
                    showLoaderAndLoadHome(forceRefresh, latitude, longitude, locationName)
                }
            }
        )
    )
}
