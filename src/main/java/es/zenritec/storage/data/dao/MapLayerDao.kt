/*
 * Declares suspend operations to read, bulk insert and clear stored map layers.
 */
package es.zenritec.storage.data.dao

import androidx.room.Dao
import es.zenritec.storage.data.model.MapLayerDB

@Dao
interface MapLayerDao {
    suspend fun getAll(): List<MapLayerDB>

    suspend fun insertAll(list: ArrayList<MapLayerDB>)

    suspend fun clear()
}
