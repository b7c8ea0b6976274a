/*
 * Room access to weather segments: rows go in through insertAll, which inserts with IGNORE and
 * then updates each row the insert skipped. Rows are read or deleted per location (poi_info) or
 * all at once.
 */
package es.zenritec.db.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import es.zenritec.db.data.model.WeatherSegmentDB

/**
 * Day segments (morning, afternoon, ...) of one location (poi_info).
 */
@Dao
abstract class WeatherSegmentDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: WeatherSegmentDB): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAndReturnIdsList(obj: List<WeatherSegmentDB>): List<Long>

    /**
     * Inserts the new rows and updates those whose id already exists (insert returned -1).
     */
    open fun insertAll(objList: List<WeatherSegmentDB>) {
        // Room returns the row ids in the order of objList, with -1 for a row that hit a conflict,
        // so the index maps each result back to its row. A row with id 0 gets a generated id,
        // while a row whose id 5 is already stored returns -1 and is updated.
        insertAndReturnIdsList(objList).forEachIndexed { index, result ->
            if (result == -1L) update(objList[index])
        }
    }

    /**
     * Conflicting rows are left as stored here; nothing follows up with an update.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun upsertAll(obj: ArrayList<WeatherSegmentDB>)

    @Update
    abstract fun update(obj: WeatherSegmentDB)

    @Query("DELETE FROM WeatherSegmentDB WHERE poi_info = :locationId")
    abstract fun deleteByLocationId(locationId: String)

    @Query("DELETE FROM WeatherSegmentDB")
    abstract fun deleteAll()

    @Query("SELECT * FROM WeatherSegmentDB WHERE poi_info = :locationId")
    abstract fun getByLocationId(locationId: String): List<WeatherSegmentDB>
}
