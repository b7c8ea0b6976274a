/*
 * Room access to the breadcrumbs table, covering inserts, a full read and pruning by age.
 */
package com.rensavel.abl.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BreadcrumbDao {

    /**
     * REPLACE means a breadcrumb whose id is already stored overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(breadcrumb: Breadcrumb)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(breadcrumbs: ArrayList<Breadcrumb>)

    @Query("SELECT * FROM breadcrumbs")
    fun getAll(): ArrayList<Breadcrumb>

    /**
     * The comparison is strict: with timestamp 1000, a row at 999 is deleted and a row at 1000
     * stays. Returns the number of rows removed.
     */
    @Query("DELETE FROM breadcrumbs WHERE timestamp < :timestamp")
    fun deleteOlderThan(timestamp: Long) : Int
}
