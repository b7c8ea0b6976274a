/*
 * Repository contract for the sponsor list, delivered as a flow of DataResponse values wrapping a
 * List<Sponsor>.
 */
package es.zenritec.coretemp.domain.repository

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Sponsor
import kotlinx.coroutines.flow.Flow

interface SponsorRepositoryContract {
    /**
     * Observes sponsors data.
     */
    fun getSponsorList(): Flow<DataResponse<List<Sponsor>>>
}
