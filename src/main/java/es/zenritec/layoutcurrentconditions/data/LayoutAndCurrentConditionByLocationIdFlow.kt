/*
 * Builds layout boxes, current conditions and point of interest for a location id, and emits them
 * as one DataResponse. Unless the cache is skipped, a stored result is emitted and ends the call.
 * Otherwise the location API is queried. A failed call, a missing body or a missing point of
 * interest falls back to stored weather or an error. A successful mapping is emitted and then
 * passed to the repository with the response's max-age and the location name as JSON.
 */
package es.zenritec.layoutcurrentconditions.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.extensions.toJson
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.model.Box
import es.zenritec.layoutcurrentconditions.data.model.LocationEntityModel

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

internal class LayoutAndCurrentConditionByLocationIdFlow constructor(
    private val repository: CurrentConditionRepository,
    private val skipCache: Boolean,
    private val cityName: String,
    private val locationId: String,
    private val settings: ConfigurationSettings
) {

    suspend operator fun invoke(
        emitter: FlowCollector<DataResponse<Triple<List<Box>, CurrentConditions, Poi>>>
    ) {

        Timber.tag("HOME").d("getWeatherConditionsByLocation")
        // Boxes are read once and reused by each lookup in this function and by the mapped model.
        // A null DAO result becomes an empty list.
        val boxes = repository.bookmarkDao.getBoxes() ?: listOf()
        if (!skipCache) {
            // The last argument is false here, while every fallback lookup below passes true. Any
            // non-null result is emitted and the function returns before the network call.
            repository.getWeatherByIdFromLocal(
                cityName,
                locationId,
                settings,
                boxes,
                false
            ).also {
                it?.let { prediction ->
                    return emitter.emit(repository.wrapNonEmpty(prediction))
                }
            }
        }

        Timber.tag("database").d("no cache currentConditions")
        // The request sends the id, the city name and the current count of stored locations.
        val response = repository.remoteDataSource.locationApi.getLocation(
            locationId,
            cityName,
            repository.locationDao.count()
        )
        if (!response.isSuccessful) {
            // After an HTTP failure, stored data is used only if it exists and has a non-empty box
            // list. Otherwise the error carries the raw response's HTTP message and any stored
            // point of interest.
            repository.getWeatherByIdFromLocal(
                cityName,
                locationId,
                settings,
                boxes,
                true
            ).let { localWeather ->
                if (localWeather.isNotNull() && !localWeather?.first.isNullOrEmpty()) {
                    emitter.emit(repository.wrapNonEmpty(localWeather))
                } else {
                    val error = BaseError.DefaultError(response.raw().message)
                    emitter.emit(repository.errorFromApi(locationId, settings, localWeather?.third, error))
                }
            }
            Firebase.crashlytics.log("error api - getWeatherByLocationId $cityName - $locationId")
            Firebase.crashlytics.log(response.raw().message)
            // Returning here keeps the code below from reading the body of a failed response.
            return
        }

        // Used when the remote data has no body or no point of interest: emits the locally stored weather or an error
        suspend fun emitLocalOrError() {
            // Unlike the HTTP-failure branch, this emits any non-null stored result, even one
            // whose box list is empty.
            val localWeather = repository.getWeatherByIdFromLocal(
                cityName,
                locationId,
                settings,
                boxes,
                true
            )
            if (localWeather != null) {
                emitter.emit(repository.wrapNonEmpty(localWeather))
            } else {
                emitter.emit(
                    repository.errorFromApi(
                        locationId,
                        settings,
                        null,
                        BaseError.DefaultError(response.raw().message)
                    )
                )
            }
            Firebase.crashlytics.log("error api - getWeatherByLocationId $cityName - $locationId")
            Firebase.crashlytics.log(response.raw().message)
        }

        val locationData = response.body() ?: return emitLocalOrError()

        // The saved temperature reaches the mapper only when the response's point-of-interest id
        // equals the id saved in user preferences; otherwise null is passed.
        val tempValue: String? =
            if (locationData.poiEntity?.id == repository.userPreferences.poiId()) {
                repository.userPreferences.tempValue()
            } else {
                null
            }

        // The mapper turns response, settings, id, boxes and temperature into the same triple type
        // the flow emits.
        LocationEntityModel(
            locationData,
            settings,
            locationId,
            boxes,
            tempValue
        ).let(repository.mapper::mapLocationData).also { resultData ->
            val poi = resultData.third ?: return emitLocalOrError()
            emitter.emit(repository.wrapNonEmpty(resultData))
            // A null point of interest falls back to emitLocalOrError before anything is
            // emitted. The response's Cache-Control max-age is
            // passed along with the conditions.
            repository.emitCurrentConditions(
                poi,
                response.raw().cacheControl.maxAgeSeconds,
                locationId,
                resultData.second,
                locationData.name.toJson()
            )
        }
    }
}
