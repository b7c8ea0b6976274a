/*
 * Loads the weather point for a pair of coordinates and emits a single response into the given
 * collector. It first asks the repository for a locally stored point, and only when none is found
 * does it call the remote weather service. Both paths build the result with the repository's
 * entity mapper, passing the settings with the stored country id and the saved location. Only the
 * successful paths record the resulting id as the last city.
 */
package es.zenritec.layoutcurrentconditions.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.layoutcurrentconditions.data.model.WeatherPoiEntity
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class WeatherPoiByCoordinatesFlow(
    private val settings: ConfigurationSettings,
    private val repository: CurrentConditionRepository,
    private val latitude: String,
    private val longitude: String
) {
    suspend operator fun invoke(collector: FlowCollector<DataResponse<WeatherPoi>>) {
        val countryCode = repository.configurationApi.readStringOrEmpty("CONFIG_COUNTRY_ID")
        // Coordinates that do not parse as numbers reach the local lookup as null, while the
        // remote call below still receives the raw strings.
        val nearestMap = repository.findPoiByCoordinates(latitude.toDoubleOrNull(), longitude.toDoubleOrNull(), settings)
        // No locally stored POI matches the coordinates: ask the remote API
        if(nearestMap == null) {
            val response: Response<WeatherPoiEntity?> = repository.remoteDataSource.weatherService.getWeatherByCoordinates(latitude, longitude, repository.configurationApi.getStatusCode())
            if (!response.isSuccessful) {
                // A non-success status ends the call with an error carrying the HTTP message, and
                // the body is never read.
                collector.emit(DataResponse.ErrorResponse(BaseError.DefaultError(response.message())))
                Firebase.crashlytics.log("error api - getCurrentConditionByCoordinates $latitude $longitude")
                Firebase.crashlytics.log(response.message())
                return
            }
            response.body()?.let {
                val weatherPoi = repository.entityMapper.mapEntityToWeatherPoi(
                    Triple(it, settings.copy(configCountryId = countryCode), repository.locationProvider.savedLocation)
                )
                repository.locationProvider.lastCity = weatherPoi.id
                return collector.emit(repository.wrapNonEmpty(weatherPoi))
            }
            // Reached only when the call succeeded but returned no body, which is reported with
            // the same message and logs as a failed status.
            collector.emit(DataResponse.ErrorResponse(BaseError.DefaultError(response.message())))
            Firebase.crashlytics.log("error api - getCurrentConditionByCoordinates $latitude $longitude")
            Firebase.crashlytics.log(response.message())
            return
        }
        repository.locationProvider.lastCity = nearestMap.second.id
        collector.emit(
            repository.wrapNonEmpty(
                repository.entityMapper.buildWeatherPoi(
                    Triple(nearestMap, settings.copy(configCountryId = countryCode), repository.locationProvider.savedLocation)
                )
            )
        )
    }
}
