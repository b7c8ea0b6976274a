/*
 * Handles a successful location lookup: the data is cast to a latitude and longitude pair, current
 * conditions are fetched for "home", and the pair is saved from a separate coroutine.
 */
package es.zenritec.weatherapp.presentation.viewmodel

import androidx.lifecycle.viewModelScope
import es.zenritec.core.domain.helper.DataResponse
import kotlinx.coroutines.launch

suspend fun SplashViewModel.checkGeoLocationSuccess(response: DataResponse.SuccessResponse<*>) {
    val pair = response.data as Pair<Double, Double>
    val lat = pair.first
    val lon = pair.second

    getCurrentConditionsUseCase.fetchConditionForLocation(
        "home", lat, lon, false,
        createSubscriber({ })
    )
    viewModelScope.launch {
        val pairLatLong = response.data as Pair<Double, Double>
        saveRemoteLocation(pairLatLong)
    }
}
