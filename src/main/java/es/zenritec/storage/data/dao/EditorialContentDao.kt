/*
 * Declares suspend operations to add one editorial item, read all items, and clear them.
 */
package es.zenritec.storage.data.dao

import androidx.room.Dao
import es.zenritec.storage.data.model.EditorialContentDB

@Dao
interface EditorialContentDao {
    suspend fun insert(content: EditorialContentDB)

    suspend fun getAll(): List<EditorialContentDB>

    suspend fun clear()
}
