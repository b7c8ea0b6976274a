/*
 * Loads the weather point for a point id and emits a single response into the given collector. A
 * locally stored point is used when the repository finds one; otherwise the remote service is
 * asked by id. Unlike the by-coordinates flow, no saved location is passed to the mapper and the
 * last city is left unchanged.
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

internal class WeatherPoiByPoiIdFlow(
    private val settings: ConfigurationSettings,
    private val repository: CurrentConditionRepository,
    private val poiId: String
) {
    suspend operator fun invoke(collector: FlowCollector<DataResponse<WeatherPoi>>) {
        val countryCode = repository.configurationApi.readStringOrEmpty("CONFIG_COUNTRY_ID")
        // The local lookup uses only the id and the settings, and a match skips the network call
        // entirely.
        val nearestMap = repository.findPoiById(poiId, settings)
        // No locally stored POI with this id: ask the remote API
        if (nearestMap == null) {
            val response: Response<WeatherPoiEntity?> = repository.remoteDataSource.weatherService.getWeatherByPoiId(poiId, repository.configurationApi.getStatusCode())
            // A non-success status emits an error with the HTTP message and returns without
            // reading the body.
            if (!response.isSuccessful) {
                collector.emit(DataResponse.ErrorResponse(BaseError.DefaultError(response.message())))
                Firebase.crashlytics.log("error api - getCurrentByPoiId $poiId")
                Firebase.crashlytics.log(response.message())
                return
            }
            response.body()?.let {
                val weatherPoi = repository.entityMapper.mapEntityToWeatherPoi(
                    Triple(it, settings.copy(configCountryId = countryCode), null)
                )
                return collector.emit(repository.wrapNonEmpty(weatherPoi))
            }
            // Reached only when the call succeeded with an empty body, which is reported with the
            // same message and logs as a failed status.
            collector.emit(DataResponse.ErrorResponse(BaseError.DefaultError(response.message())))
            Firebase.crashlytics.log("error api - getCurrentByPoiId $poiId")
            Firebase.crashlytics.log(response.message())
            return
        }
        collector.emit(
            repository.wrapNonEmpty(
                repository.entityMapper.buildWeatherPoi(
                    Triple(nearestMap, settings.copy(configCountryId = countryCode), null)
                )
            )
        )
    }
}
