package es.zenritec.core.domain.contract

import kotlinx.coroutines.flow.Flow

/**
 * Both streams emit Any. removeSponsors suspends and returns an untyped result.
 */
interface SettingsRepositoryContract {
    fun getSettings(): Flow<Any>
    fun observeSettingsChanges(): Flow<Any>
    suspend fun removeSponsors(): Any
}
