package es.zenritec.weatherapp.presentation.viewmodel

import kotlinx.coroutines.delay

/**
 * Limpia el valor actual, espera un segundo y vuelve a cargar la climatología del mes.
 */
internal suspend fun BaseWeatherViewModel.reloadClimatologyMonth() {
    // Clearing first means observers see null during the one-second wait before the reload.
    _skiData.value = null
    delay(1000L)
    loadClimatologyMonth()
}
