package es.zenritec.recent.domain.contract

import es.zenritec.core.domain.helper.DataResponse
import es.zenritec.core.domain.model.Poi
import java.util.Date
import kotlinx.coroutines.flow.Flow

/**
 * Every method answers one DataResponse through a Flow.
 */
interface RecentRepositoryContract {
    /**
     * Retrieves a stream of all recent Points of Interest (POIs).
     */
    fun getRecents(): Flow<DataResponse<List<Poi>>>

    /**
     * The POI with the given identifier and the dates it was kept as recent.
     *
     * @param poiId The unique identifier of the POI.
     */
    fun getRecentsByPoiId(poiId: String): Flow<DataResponse<Pair<Poi, List<Date>>>>

    /**
     * Saves a Point of Interest (POI) as recent.
     *
     * @param poi The POI to be saved.
     */
    fun saveRecent(poi: Poi): Flow<DataResponse<List<Boolean>>>

    fun toRecentFlow(poi: Poi): Flow<DataResponse<List<Boolean>>> = saveRecent(poi)

    /**
     * Deletes a specific Point of Interest (POI) from the recents.
     *
     * @param poi The POI to be deleted.
     */
    fun deleteRecent(poi: Poi): Flow<DataResponse<Boolean>>
}
