/*
 * Loads regions from the regions API and emits each result as one DataResponse in a Flow. Any
 * thrown error is emitted as an error response by catch. The API returns groups of entries for one
 * place: observeRegions keeps island regions, or plain regions if a group has none, while
 * getRegions keeps the first entry of each group.
 */
package es.zenritec.coretemp.data.repository

import es.zenritec.core.data.model.RegionEntity
import es.zenritec.core.data.repository.BaseRepository
import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Region
import es.zenritec.coretemp.data.api.RegionsApi
import es.zenritec.coretemp.data.mapper.RegionEntityMapper
import es.zenritec.coretemp.domain.repository.RegionsRepositoryContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class RegionsRepository(
    private val regionsApi: RegionsApi,
    private val regionEntityMapper: RegionEntityMapper
) : BaseRepository(), RegionsRepositoryContract {

    /**
     * Example: a group with an island_region and a region gives just the island_region. A group of
     * two regions gives both. A group with neither type adds nothing.
     */
    override fun observeRegions(
        lang: String, units: String
    ): Flow<DataResponse<List<Region>>> = flow {

        val apiList: List<List<RegionEntity>> = regionsApi.regionsService.fetchRegions(lang, units)

        // For each group, island regions are preferred; plain regions are used when there are none
        val allRegions = apiList
            .flatMap { samePlaceDifferentLanguages ->
                val islandOrRegion = samePlaceDifferentLanguages
                    .filter { it.regionType == "island_region" }
                    .ifEmpty { samePlaceDifferentLanguages.filter { it.regionType == "region" } }

                islandOrRegion
            }

        // The raw grouped list goes to wrapListTransformed, and the lambda maps the filtered flat
        // list.
        return@flow emit(wrapListTransformed(apiList) { regionEntityMapper.mapList(allRegions) })

    }.catch { error -> emit(toErrorResponse(error)) }

    override fun getRegions(type: String?, regionId: String?): Flow<DataResponse<Any?>> = flow {
        // An empty group gives null from firstOrNull and mapNotNull drops it, so groups [A, B],
        // [], [C] yield A and C.
        val apiList = regionsApi.regionsService.fetchRegionsOfType(type, regionId)
        // One entry per group, the same place in its languages: the first one is kept
        val regions = apiList.mapNotNull { it.firstOrNull() }
        emit(wrapListTransformed(apiList) { regionEntityMapper.mapList(regions) } as DataResponse<Any?>)
    }.catch { error -> emit(toErrorResponse(error)) }
}
