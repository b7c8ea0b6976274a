/*
 * Room access to the tab bar table: a suspend insert that overwrites any row with the same key, a
 * delete of every row and a read of every row.
 */
package es.zenritec.db.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import es.zenritec.db.data.model.TabBarDB

/**
 * Tab bar rows keyed by their text id.
 */
@Dao
interface TabBarDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTabBar(tabBar: TabBarDB)

    @Query("DELETE FROM TabBarDB")
    suspend fun clearTabBars()

    @Query("SELECT * FROM TabBarDB")
    suspend fun getAllTabBars(): List<TabBarDB>
}
