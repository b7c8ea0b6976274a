/*
 * Search contract that the repository implements, returning a flow of responses pairing a name
 * with POIs.
 */
package es.zenritec.search.domain.contract

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.flow.Flow

interface SearchRepositoryContract {
    fun searchByName(
        offset: Int,
        name: String,
        countryOrder: String
    ): Flow<DataResponse<Pair<String, List<Poi>>>>
}
