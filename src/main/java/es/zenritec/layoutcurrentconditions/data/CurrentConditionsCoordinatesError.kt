/*
 * Handles a failed coordinate-based weather request by logging the coordinates and URL to
 * Crashlytics, then trying the repository's `getCurrentConditionsByCoordinates` again with its
 * final flag set to true. A non-null result is emitted and ends the handler. Otherwise the
 * collector receives the default home boxes with null conditions and null city.
 */
package es.zenritec.layoutcurrentconditions.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.domain.model.Box
import es.zenritec.layoutcurrentconditions.data.mapper.LocationDataEntityMapper
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<Triple<List<Box>?, CurrentConditions?, Poi?>>>.handleCurrentConditionsError(
    e: Throwable,
    latitude: Double?,
    longitude: Double?,
    url: String,
    c: CurrentConditionRepository,
    configurationSettings: ConfigurationSettings,
) {
    Firebase.crashlytics.log("error api - getWeatherByCoordinates $latitude / $longitude - $url")
    // Unlike the normal flow, which passes false here, this call passes true. The retry happens
    // after the Crashlytics log, so the log is written whether or not a result is found.
    val cached = c.getCurrentConditionsByCoordinates(latitude, longitude, url, configurationSettings, true)
    if (cached != null) {
        emit(BaseRepository.wrapNonEmpty(cached))
        return
    }
    // The second and third elements are always null, so the collector can only render the default
    // box layout.
    val (boxes, coditions, mainCity) = Triple(
        LocationDataEntityMapper.mapBoxes(c.locationMapper, url, c.currentWeatherLocationApi.loadDefaultHomeBoxes(), configurationSettings, null),
        null,
        null,
    )
    emit(BaseRepository.wrapNonEmpty(Triple(boxes, coditions, mainCity)))
}
