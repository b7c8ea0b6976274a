package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Updates the location through the configuration use case.
 * @param latitude the device latitude.
 * @param longitude the device longitude.
 */
internal fun SplashViewModel.updateLocation(latitude: String, longitude: String) {
    viewModelScope.launch {
        // Coordinate strings pass through unchanged; the callback is empty, so results are not
        // acted on here.
        configurationUseCase.updateLocationTracking(
            latitude,
            longitude,
            createSubscriber({ })
        )
    }
}
