package es.zenritec.db.data.dao

import androidx.room.Dao
import androidx.room.Query
import es.zenritec.db.data.model.DayForecastDB

/**
 * Daily forecast rows of one height (height_info); the entity writes come from BaseDao.
 */
@Dao
abstract class DayForecastDao : BaseDao<DayForecastDB>() {

    /**
     * Inserts or updates every row, in one transaction.
     */
    open fun insertList(objList: List<DayForecastDB>) = upsertAll(objList)

    @Query("DELETE FROM DayForecastDB WHERE id = :id")
    abstract fun deleteById(id: Long)

    @Query("SELECT * FROM DayForecastDB WHERE DayForecastDB.height_info  = :heightId ORDER BY date ASC")
    abstract fun getById(heightId: Long): List<DayForecastDB>
}
