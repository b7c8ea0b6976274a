/*
 * Clears alerts, waits one second, then calls loadMoonInfo.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import kotlinx.coroutines.delay

internal suspend fun BaseWeatherViewModel.resetAlertsAndLoadMoonInfo() {
    alertsData.value = null
    delay(1000L)
    loadMoonInfo()
}
