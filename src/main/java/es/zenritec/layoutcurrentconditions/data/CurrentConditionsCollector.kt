/*
 * Loads the current weather conditions and their point of interest for a coordinate pair and emits
 * them into a flow. The repository's stored pair is used first; otherwise the remote API is
 * called. A successful reply is mapped, renamed with any saved location name, saved through the
 * repository and emitted. A failed reply emits an error response and logs to Crashlytics. Each
 * branch emits once and then returns.
 */
package es.zenritec.layoutcurrentconditions.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<Pair<CurrentConditions, Poi>>>.emitCurrentConditions(
    repository: CurrentConditionRepository,
    settings: ConfigurationSettings,
    latitude: String,
    longitude: String,
) {
    // A coordinate that does not parse becomes null. The lookup below receives that null, while
    // the save further down stores 0.0 instead, so "abc" is saved as 0.0.
    val lat = latitude.toDoubleOrNull()
    val lon = longitude.toDoubleOrNull()
    repository.fetchCurrentConditionsAt(lat, lon, settings)?.let { cached ->
        repository.locationProvider.setLastCity(cached.second.id)
        emit(with(repository) { cached.wrapNonEmpty() })
        return
    }

    // The API receives the original strings rather than the parsed doubles, along with the
    // configured country id.
    val response = repository.remoteDataSource.api.fetchCurrentConditions(latitude, longitude, repository.configProvider.getCountryId())
    val body = response.body()
    val raw = response.raw()
    if (body != null && raw.isSuccessful) {
        val poi = BasePoiEntityMapper.toPoi(body.poi)
        val conditions = WeatherConditionsEntityMapper.toCurrentConditions(Triple(body.conditions, settings, poi))
        repository.locationProvider.setLastCity(poi.id)
        // The saved location name, when there is one, replaces the mapped POI name in both the
        // stored and the emitted pair.
        val (updatedConditions, poiUpdated) = conditions to poi.copy(
            name = repository.locationProvider.getSavedLocation() ?: poi.name,
        )
        // The no-cache flag comes from the response's Cache-Control header; the null and
        // empty-string arguments are constant here.
        repository.saveCurrentConditions(
            lat ?: 0.0,
            lon ?: 0.0,
            poiUpdated,
            raw.cacheControl.noCache,
            null,
            updatedConditions,
            "",
        )
        emit(with(repository) { (updatedConditions to poiUpdated).wrapNonEmpty() })
        return
    }
    // This is reached when the body is null or the HTTP status is not successful, and the error
    // carries the HTTP status message.
    emit(DataResponse.ErrorResponse(BaseError.DefaultError(raw.message)))
    with(Firebase.crashlytics) {
        log("error api - getCurrentConditionByCoordinates $latitude $longitude")
        log(raw.message)
    }
    return
}
