/*
 * Fetches the municipalities of one region through the API and emits them, mapped to regions, as
 * one DataResponse in a cold flow. Each collection runs the request again.
 */
package es.zenritec.coretemp.data.repository

import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.data.api.MunicipalitiesApi
import es.zenritec.coretemp.data.mapper.RegionEntityMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * The municipalities of one region or province, as regions (id, name, url); a failure becomes an
 * error response.
 */
class MunicipalitiesRepository @Inject constructor(
    private val municipalitiesApi: MunicipalitiesApi,
    val municipalityEntityMapper: RegionEntityMapper
) : BaseRepository() {

    fun getMunicipalities(regionId: String): Flow<DataResponse<Any?>> = flow {
        val response = municipalitiesApi.municipalitiesService.getMunicipalities(regionId)
        // The cast widens the type so that the catch below can emit its error response into the
        // same flow, whether the request or the mapping threw.
        emit(wrapListTransformed(response.results) { municipalityEntityMapper.mapList(response.results) } as DataResponse<Any?>)
    }.catch { error -> emit(toErrorResponse(error)) }
}
