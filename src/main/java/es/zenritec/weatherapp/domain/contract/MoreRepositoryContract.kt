/*
 * Declares the one query that GetMoreLayoutInfoUseCase streams: a Flow of DataResponse results,
 * each carrying a list of Box items.
 */
package es.zenritec.weatherapp.domain.contract

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.coretemp.domain.model.Box
import kotlinx.coroutines.flow.Flow

interface MoreRepositoryContract {
    fun getMoreLayoutInfo() : Flow<DataResponse<List<Box>>>
}
