package es.zenritec.weatherapp.presentation.viewmodel

import kotlinx.coroutines.delay

/**
 * Vuelve a intentar la carga correspondiente tras un segundo.
 * El modo (horario vs diario) determina qué función se invocará.
 */
internal suspend fun BaseWeatherViewModel.errorDaysHours(isHourly: Boolean, locationName: String) {
    // Waits one second, then repeats the load for the same locationName, either hourly or daily
    // depending on isHourly.
    delay(1000L)
    if (isHourly) {
        loadHours(locationName)
    } else {
        loadDays(locationName)
    }
}
