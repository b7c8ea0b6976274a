package es.zenritec.pollen.domain

import es.zenritec.pollen.data.model.PollenDataEntity
import kotlinx.coroutines.flow.Flow

/**
 * Both calls yield the same entity shape; only the region filter differs.
 */
interface PollenRepositoryContract {
    suspend fun getPollenByRegion(region: String): Flow<PollenDataEntity>
    suspend fun getPollenData(): Flow<PollenDataEntity>
}
