package es.zenritec.weatherapp.presentation.viewmodel

import kotlinx.coroutines.delay

/**
 * Muestra el loader, espera un segundo y vuelve a consultar los datos por ubicación.
 */
internal suspend fun BaseWeatherViewModel.showLoaderAndLoadByLocation(locationId: String, locationName: String, forceRefresh: Boolean) {
    // Shows a shorter 100 ms loader, then waits one second before retrying with the same
    // arguments.
    showLoader(100L, forceRefresh)
    delay(1000L)
    loadDataByLocation(locationId, locationName, forceRefresh)
}
