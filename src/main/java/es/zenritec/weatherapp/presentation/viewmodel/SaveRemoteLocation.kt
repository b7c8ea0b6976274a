package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Saves the given location if notification geolocation is enabled.
 * @param pair the coordinates (latitude, longitude).
 */
internal fun SplashViewModel.saveRemoteLocation(pair: Pair<Double, Double>) {
    viewModelScope.launch {
        // The flag is read inside a coroutine; when it is false, nothing is saved.
        if (configurationUseCase.getBoolean("IS_NOTIFICATION_GEO_ENABLED")) {
            viewModelScope.launch {
                saveLocation(pair)
            }
        }
    }
}
