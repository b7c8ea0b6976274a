package es.zenritec.coretemp.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * Contract for regions; every call needs search text and a municipality id.
 */
interface RegionsRepositoryContract {
    /**
     * Observes regions data.
     */
    fun observeRegions(
        text: String,
        municipalityId: String
    ): Flow<RegionResource>
}
