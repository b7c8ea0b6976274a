/*
 * Room access to the config table, which the renew save path keeps at a single current row.
 */
package com.rensavel.abl.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ConfigDao {
    /**
     * limit 0,1 returns only the first row the table yields.
     */
    @Query("select * from config limit 0,1")
    fun getConfig(): Config

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(config: Config)

    @Query("DELETE FROM config")
    fun deleteAll() : Int
}
