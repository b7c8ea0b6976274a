package es.zenritec.core.domain.contract

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Sponsor
import kotlinx.coroutines.flow.Flow

/**
 * Both streams emit DataResponse values. removeSponsors suspends and returns an untyped result.
 */
interface SettingsRepositoryContract {
    fun getSettings(): Flow<DataResponse<List<Sponsor>>>
    fun observeSettingsChanges(): Flow<DataResponse<Boolean>>
    suspend fun removeSponsors(): Any
}
