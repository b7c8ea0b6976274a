/*
 * Clears warnings, waits one second, then calls loadSkiStations.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import kotlinx.coroutines.delay

internal suspend fun BaseWeatherViewModel.resetWarningsAndLoadSkiStations() {
    warningsData.value = null
    delay(1000L)
    loadSkiStations()
}
