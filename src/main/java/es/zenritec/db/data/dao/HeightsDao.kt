package es.zenritec.db.data.dao

import androidx.room.Dao
import androidx.room.Query
import es.zenritec.db.data.model.HeightsDB

/**
 * Queries on HeightsDB rows selected by poi_info; the entity writes come from BaseDao.
 */
@Dao
abstract class HeightsDao : BaseDao<HeightsDB>(){


    /**
     * Find a list of heights corresponding to the poiId
     * @param poiInfo the poi id
     * @return list of heights
     */
    @Query("SELECT * FROM HeightsDB WHERE HeightsDB.poi_info  = :poiInfo ORDER BY altitude ASC")
    abstract suspend fun findByPoiInfo(poiInfo: String): List<HeightsDB>

    /**
     * Delete all the entities in database
     */
    @Query("DELETE FROM HeightsDB")
    abstract suspend fun deleteAll()
}
