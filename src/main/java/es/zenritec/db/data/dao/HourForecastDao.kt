package es.zenritec.db.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import es.zenritec.db.data.model.HourForecastDB

/**
 * Hourly forecast rows of one height (height_info).
 */
@Dao
abstract class HourForecastDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: HourForecastDB): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAndReturnIds(obj: List<HourForecastDB>): List<Long>

    @Update
    abstract fun update(obj: HourForecastDB)

    @Update
    abstract fun updateAll(obj: ArrayList<HourForecastDB>)

    /**
     * Inserts the new rows and updates those whose id already exists (insert returned -1).
     */
    open fun upsertAll(objList: List<HourForecastDB>) {
        val updateList = arrayListOf<HourForecastDB>()
        insertAndReturnIds(objList).forEachIndexed { index, result ->
            if (result == -1L) updateList.add(objList[index])
        }
        if (updateList.isNotEmpty()) updateAll(updateList)
    }

    @Query("DELETE FROM HourForecastDB WHERE id = :id")
    abstract suspend fun deleteById(id: Long)

    @Query("SELECT * FROM HourForecastDB WHERE id = :id")
    abstract suspend fun findById(id: Long): HourForecastDB?

    /** The rows of one height, oldest first (the hourly counterpart of DayForecastDao.getById). */
    @Query("SELECT * FROM HourForecastDB WHERE height_info = :heightId ORDER BY date ASC")
    abstract suspend fun getById(heightId: Long): List<HourForecastDB>
}
