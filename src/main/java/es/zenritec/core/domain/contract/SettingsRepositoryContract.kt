package es.zenritec.core.domain.contract

import kotlinx.coroutines.flow.Flow

/**
 * Both streams emit Any. resetSettings suspends and returns an untyped result.
 */
interface SettingsRepositoryContract {
    val settings: Flow<Any>
    fun observeSettingsChanges(): Flow<Any>
    suspend fun resetSettings(): Any
}
