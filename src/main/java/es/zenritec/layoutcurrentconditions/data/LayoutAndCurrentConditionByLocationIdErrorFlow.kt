/*
 * Handles a failure in the location-id weather flow. It logs the city and id to Crashlytics, then
 * reads stored weather for that location. When the stored weather has a non-empty box list it is
 * emitted; otherwise an API error response built from the throwable is emitted.
 */
package es.zenritec.layoutcurrentconditions.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.model.Box

import kotlinx.coroutines.flow.FlowCollector

internal class LayoutAndCurrentConditionByLocationIdErrorFlow constructor(
    private val settings: ConfigurationSettings,
    private val repository: CurrentConditionRepository,
    private val cityName: String,
    private val locationId: String
) {

    suspend operator fun invoke(
        emitter: FlowCollector<DataResponse<Triple<List<Box>, CurrentConditions, Poi>>>,
        t: Throwable
    ) {
        Firebase.crashlytics.log("error api - getWeatherByLocationId $cityName - $locationId")
        // A null box list from the DAO becomes an empty list, so the local lookup always receives
        // a list.
        val boxes = repository.bookmarkDao.getBoxes() ?: listOf()
        repository.getWeatherByIdFromLocal(
            cityName,
            locationId,
            settings,
            boxes,
            true
        ).also { localWeather ->
            if (localWeather.isNotNull() && !localWeather?.first.isNullOrEmpty()) {
                return emitter.emit(repository.wrapNonEmpty(localWeather))
            }
            // Reached when local data is null or has no boxes. Any stored point of interest still
            // goes into the error response.
            emitter.emit(repository.errorFromApi(locationId, settings, localWeather?.third, repository.toErrorResponse(t).error))
        }
    }
}
