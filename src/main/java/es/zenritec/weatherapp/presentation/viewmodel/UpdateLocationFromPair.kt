package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Updates the location with the given coordinates.
 * @param coordinates A pair with the geographical coordinates to update.
 */
internal fun SplashViewModel.updateLocationFromPair(coordinates: Pair<Double, Double>) {
    // Each Double becomes text via toString, e.g. 40.4 -> "40.4"; first is latitude, second
    // longitude.
    val latitude = coordinates.first.toString()
    val longitude = coordinates.second.toString()
    viewModelScope.launch {
        updateLocation(latitude, longitude)
    }
}
