/*
 * Room DAO that stores current conditions, looks them up by location or favorite flag, and clears
 * them.
 */
package es.zenritec.db.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import es.zenritec.db.data.model.CurrentConditionsDB

@Dao
interface CurrentConditionsDao {

    /**
     * REPLACE overwrites a stored row whose key conflicts with the new one, instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConditions(currentConditionsResponse: CurrentConditionsDB)

    /**
     * Returns null when no row has that poi_info.
     */
    @Query("SELECT * FROM CurrentConditionsDB WHERE poi_info = :location")
    suspend fun getByLocation(location: String): CurrentConditionsDB?

    @Query("SELECT * FROM CurrentConditionsDB WHERE is_favorite = 1")
    suspend fun getCurrent(): CurrentConditionsDB?

    /** Called by SettingsRepository when the weather data stored on the device is dropped. */
    @Query("DELETE FROM CurrentConditionsDB")
    suspend fun clearCurrent()
}
