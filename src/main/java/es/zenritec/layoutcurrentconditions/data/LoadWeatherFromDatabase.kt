/*
 * Emission helpers for current-conditions flows: one emits cached or freshly fetched weather, and
 * the other turns a throwable into an error response through the repository.
 */
package es.zenritec.layoutcurrentconditions.data

import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<DataResponse<Pair<CurrentConditions, Poi>>>.emitWeatherFromDatabase(
    repository: CurrentConditionRepository,
    query: String,
    settings: ConfigurationSettings
) {
    // The cache is tried first, and the network is queried only when the cache returns null.
    val current = repository.loadCachedWeather(query, settings, true, true) ?: repository.loadWeatherFromNetwork(query, settings)
    // A null from both sources becomes an EmptyError response rather than an exception.
    val response = current?.let { DataResponse.SuccessResponse(it) } ?: DataResponse.ErrorResponse(BaseError.EmptyError)
    emit(response)
}

internal suspend fun FlowCollector<DataResponse<Pair<CurrentConditions, Poi>>>.emitWeatherError(
    repository: CurrentConditionRepository,
    error: Throwable
) {
    emit(repository.toErrorResponse(error))
}
