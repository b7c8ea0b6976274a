package es.zenritec.coretemp.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * Contract for points of interest, delivered as a Flow.
 */
interface PoiRepositoryContract {
    /**
     * Observes POIs.
     */
    fun observePois(): Flow<PoiResource>
}
