package es.zenritec.coretemp.domain.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Region
import kotlinx.coroutines.flow.Flow

/**
 * Contract for regions; every call needs search text and a municipality id.
 */
interface RegionsRepositoryContract {
    /**
     * Observes regions data.
     */
    fun observeRegions(
        lang: String,
        units: String
    ): Flow<DataResponse<List<Region>>>

    /**
     * The regions for the region filter: of an activity type (null: no type) and a preselected
     * region id (null: none); the response holds a List<Region>.
     */
    fun getRegions(type: String?, regionId: String?): Flow<DataResponse<Any?>>
}
