package es.zenritec.weatherapp.presentation.viewmodel

import kotlinx.coroutines.delay

/**
 * Muestra el loader, espera un segundo y vuelve a cargar los datos por coordenadas.
 */
internal suspend fun BaseWeatherViewModel.showLoaderAndLoadHome(forceRefresh: Boolean, latitude: Double?, longitude: Double?, locationName: String) {
    // Shows a shorter 100 ms loader, then waits one second before retrying with the same
    // coordinates.
    showLoader(100L, forceRefresh)
    delay(1000L)
    loadDataByCoordinates(latitude, longitude, locationName)
}
