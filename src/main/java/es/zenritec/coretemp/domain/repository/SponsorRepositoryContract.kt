package es.zenritec.coretemp.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * Contract for sponsor data, delivered to callers as a Flow.
 */
interface SponsorRepositoryContract {
    /**
     * Observes sponsors data.
     */
    fun observeSponsors(): Flow<SponsorResource>
}
