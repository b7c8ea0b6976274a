package es.zenritec.coretemp.domain.repository

import kotlinx.coroutines.flow.Flow

/**
 * Contract for municipality search; each call takes the search text.
 */
interface MunicipalitiesRepositoryContract {
    /**
     * Observes municipalities based on search text.
     *
     * @param text Search text
     */
    fun observeMunicipalities(text: String): Flow<MunicipalityResource>
}
