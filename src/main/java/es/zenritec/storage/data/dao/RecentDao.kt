/*
 * Declares the RecentDB queries keyed by poi_id. insert uses ABORT, so a row that breaks a
 * constraint throws instead of being replaced.
 */
package es.zenritec.storage.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import es.zenritec.storage.data.model.RecentDB

@Dao
interface RecentDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(item: RecentDB)

    @Query("SELECT * FROM RecentDB WHERE poi_id = :poiId LIMIT 1")
    suspend fun getByPoiId(poiId: String): RecentDB?

    @Query("DELETE FROM RecentDB WHERE poi_id = :poiId")
    suspend fun deleteByPoiId(poiId: String)

    /**
     * Newest first by createdAt.
     */
    @Query("SELECT poi_id FROM RecentDB ORDER BY createdAt DESC")
    suspend fun getPoiIds(): List<String>
}
