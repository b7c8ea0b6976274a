/*
 * Gives Room DAOs insert, update and upsert for one entity type; upsert inserts with conflicts
 * ignored, then updates whichever rows the insert skipped.
 */
package es.zenritec.db.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
abstract class BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(obj: T): Long

    @Update
    abstract fun update(obj: T)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAllGetIds(obj: List<T>): List<Long>

    @Update
    abstract fun updateAll(obj: ArrayList<T>)

    open fun upsert(obj: T): Long {
        val id = insert(obj)
        // An ignored insert returns -1, meaning the row already exists
        if (id == -1L) {
            update(obj)
        }
        // For a row that was updated rather than inserted, this returns -1, not that row's id.
        return id
    }

    open fun upsertAll(objList: List<T>) {
        val insertResult = insertAllGetIds(objList)

        val updateList = arrayListOf<T>()

        // Ids come back in input order, so an index points at its object: for [a, b, c] with b
        // already stored, ids such as [5, -1, 6] put only b in updateList.
        insertResult.forEachIndexed { index, result ->
            if (result == -1L) {
                updateList.add(objList[index])
            }
        }

        if (updateList.isNotEmpty()) {
            updateAll(updateList)
        }
    }
}
