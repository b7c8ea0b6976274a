package es.zenritec.coretemp.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * Contract for menu data, delivered to callers as a Flow.
 */
interface MenuRepositoryContract {
    fun observeMenu(): Flow<MenuResource>
}
