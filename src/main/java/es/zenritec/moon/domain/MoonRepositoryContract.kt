package es.zenritec.moon.domain

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.moon.domain.model.MoonData
import kotlinx.coroutines.flow.Flow

/**
 * Moon phases for the coming days at a place, the first item being today.
 */
interface MoonRepositoryContract {
    fun getMoonData(code: String): Flow<DataResponse<List<MoonData>>>
}
