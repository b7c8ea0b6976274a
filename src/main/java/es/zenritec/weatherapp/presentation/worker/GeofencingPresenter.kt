/*
 * Turns the device's current location into a display model of the current weather for the
 * geofencing notification. getCurrentWeather reads the saved configuration into settings and asks
 * the location provider for coordinates. It passes the coordinates and settings to the condition
 * use case and maps the current part of the result. A non-success response at either step yields
 * null rather than an error.
 */
package es.zenritec.weatherapp.presentation.worker

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.domain.helper.LocationProvider
import es.zenritec.coretemp.domain.interactor.GetCurrentConditionUseCaseContract
import es.zenritec.coretemp.domain.model.CurrentWidgetDataType
import es.zenritec.storage.data.api.ConfigurationApi
import es.zenritec.storage.data.mapper.ConfigurationEntityMapper
import es.zenritec.weatherapp.presentation.mapper.CurrentGeofencingDisplayMapper
import es.zenritec.weatherapp.presentation.model.CurrentGeofencingWeatherDisplayModel
import javax.inject.Inject

class GeofencingPresenter @Inject constructor(
    private val locationProvider: LocationProvider,
    private val getCurrentConditionsUseCase: GetCurrentConditionUseCaseContract,
    private val configurationApi: ConfigurationApi,
    private val configurationEntityMapper: ConfigurationEntityMapper,
    private val currentGeofencingDisplayMapper: CurrentGeofencingDisplayMapper
) {

    suspend fun getCurrentWeather(): CurrentGeofencingWeatherDisplayModel? {
        val settings = ConfigurationEntityMapper.toSettings(
            configurationApi.sharedPreferencesHelper.getConfiguration()
        )
        val location = locationProvider.getCurrentLocation()
        // Any location response that is not a SuccessResponse ends the call here with null, and
        // the weather use case is then never called.
        if (location !is DataResponse.SuccessResponse<*>) {
            return null
        }
        // first is the latitude, second the longitude
        @Suppress("UNCHECKED_CAST")
        val coordinates = location.data as Pair<Double, Double>
        val dataResult = getCurrentConditionsUseCase.fetchConditionByCoordinates(
            coordinates.first,
            coordinates.second,
            settings
        )
        // A successful result is cast to CurrentWidgetDataType, so a success with a different
        // payload type would throw here. Only its current field reaches the display mapper.
        return if (dataResult is DataResponse.SuccessResponse<*>) {
            currentGeofencingDisplayMapper.toDisplayModel((dataResult.data as CurrentWidgetDataType).current)
        } else {
            null
        }
    }
}
