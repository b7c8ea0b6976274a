package es.zenritec.recent.domain.contract

import es.zenritec.core.domain.model.Poi
import kotlinx.coroutines.flow.Flow

/**
 * Every method returns Flow<*>, so element types aren't checked here and collectors must cast what
 * they receive.
 */
interface RecentRepositoryContract {
    /**
     * Retrieves a stream of all recent Points of Interest (POIs).
     */
    fun getRecents(): Flow<*>

    /**
     * Deletes the recent Point of Interest (POI) with the given identifier.
     *
     * @param id The unique identifier of the POI.
     */
    fun deleteRecentById(id: String): Flow<*>

    /**
     * Saves a Point of Interest (POI) as recent.
     *
     * @param poi The POI to be saved.
     */
    fun saveRecent(poi: Poi): Flow<*>

    /**
     * Deletes a specific Point of Interest (POI) from the recents.
     *
     * @param poi The POI to be deleted.
     */
    fun deleteRecent(poi: Poi): Flow<*>
}
