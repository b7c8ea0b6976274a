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
}
