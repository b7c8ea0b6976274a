/*
 * Turns a failure thrown while loading current conditions into one error emission on the flow. The
 * requested coordinates are logged to Crashlytics first. The conversion uses toErrorResponse,
 * which needs the repository in scope.
 */
package es.zenritec.layoutcurrentconditions.data

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import es.zenritec.core.data.repository.BaseRepository.Companion.toErrorResponse
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<Pair<CurrentConditions, Poi>>>.emitCurrentConditionsError(
    latitude: String,
    longitude: String,
    repository: CurrentConditionRepository,
    error: Throwable,
) {
    Firebase.crashlytics.log("error api - getCurrentConditionByCoordinates $latitude $longitude")
    emit(with(repository) { error.toErrorResponse() })
}
