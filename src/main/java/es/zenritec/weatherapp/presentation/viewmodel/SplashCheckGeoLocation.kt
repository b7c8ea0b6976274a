/*
 * Fetches the current location once; on success hands it to checkGeoLocationSuccess in a new
 * viewModelScope coroutine, otherwise falls back to the manual POI check without requesting
 * permission.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.launch

internal suspend fun SplashViewModel.checkGeoLocationRoutine() {
    val currentLocationResult = locationProvider.getCurrentLocation()
    if (currentLocationResult is DataResponse.SuccessResponse) {
        viewModelScope.launch { checkGeoLocationSuccess(currentLocationResult) }
    } else {
        checkManualPoi(needsPermission = false)
    }
}
