/*
 * Room access to the locationProfile table, which the renew save path keeps at one row.
 */
package com.rensavel.abl.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface LocationProfileDao {

    /**
     * Reads only the first row the table yields.
     */
    @Query("select * from locationProfile limit 0,1")
    fun getProfile(): LocationProfile

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(locationProfile: LocationProfile)

    @Query("DELETE FROM locationProfile")
    fun deleteAll() : Int
}
