/*
 * Declares one lookup that returns, as a Flow of DataResponse wrappers, a place's short-term
 * precipitation periods, found by the place's point-of-interest id.
 */
package es.zenritec.pss.domain

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.pss.domain.model.PssPoiWithPeriodData
import kotlinx.coroutines.flow.Flow

/**
 * Short-term precipitation of a place.
 */
interface PssRepositoryContract {
    fun getPssByPoiId(poiId: String): Flow<DataResponse<PssPoiWithPeriodData>>
}
