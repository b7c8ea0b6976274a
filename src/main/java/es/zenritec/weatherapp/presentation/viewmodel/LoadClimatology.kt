/*
 * Subscribes to the climatology for currentPoi's code, or an empty code when no POI is set;
 * success stores it in _historicWeatherModel, and errors launch reloadClimatologyMonth in
 * viewModelScope.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Carga los datos de climatología para el POI actual.
 */
internal suspend fun BaseWeatherViewModel.loadClimatology() {
    getClimatologyDataUseCase
        .subscribe(
            getClimatologyDataUseCase.historicRepository.getClimatology(currentPoi?.code ?: ""),
            createSubscriber(
                {
                    _historicWeatherModel.value = it
                },
                {
                    viewModelScope.launch { reloadClimatologyMonth() }
                }
            )
        )
}
