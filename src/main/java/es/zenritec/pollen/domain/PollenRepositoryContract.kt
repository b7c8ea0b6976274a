/*
 * Repository contract returning flows of DataResponse wrappers, either detailed pollen data for
 * one region or general pollen data.
 */
package es.zenritec.pollen.domain

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.pollen.domain.model.PollenData
import es.zenritec.pollen.domain.model.PollenDetailsData
import kotlinx.coroutines.flow.Flow

interface PollenRepositoryContract {
    fun getPollenByRegion(region: String): Flow<DataResponse<PollenDetailsData>>
    fun getPollenData(): Flow<DataResponse<PollenData>>
}
