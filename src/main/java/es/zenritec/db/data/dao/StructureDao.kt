/*
 * Room access to StructureDB rows, which are addressed by a key string and optionally narrowed by
 * poiId. Two helpers look rows up and then either update their payload or insert a new row. The
 * lookup and the write run as separate calls.
 */
package es.zenritec.db.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import es.zenritec.db.data.model.StructureDB

@Dao
abstract class StructureDao : BaseDao<StructureDB>() {
    @Query("SELECT * FROM STRUCTUREDB where `key` = :key")
    abstract suspend fun findById(key: String): List<StructureDB>

    @Query("SELECT * FROM STRUCTUREDB where `key` = :key AND poiId = :poiId")
    abstract suspend fun findByIdAndPoiId(key: String, poiId: String): StructureDB?

    @Query("UPDATE StructureDB SET payload = :name WHERE id = :id AND key = 'settings'")
    abstract suspend fun findByIdAndName(id: String, name: String)

    @Insert
    abstract suspend fun insertStructure(structure: StructureDB)

    @Query("UPDATE STRUCTUREDB SET payload = :payload WHERE `key` = :id")
    abstract suspend fun updateById(id: String, payload: String)

    @Query("UPDATE STRUCTUREDB SET payload = :payload WHERE `key` = :id AND poiId = :poiId")
    abstract suspend fun updateByIdAndPoiId(id: String, payload: String, poiId: String?)

    /**
     * Every row sharing this key gets the new payload, whatever its poiId. A new row is inserted
     * only when no row has the key.
     */
    suspend fun findToInsertOrUpdate(cacheRegion: StructureDB) {
        val list = findById(cacheRegion.key)
        if (list?.isNotEmpty() == true)
            updateById(cacheRegion.key, cacheRegion.payload)
        else
            insertStructure(cacheRegion)
    }

    suspend fun findToInsertOrUpdateByPoiId(cacheRegion: StructureDB) {
        // Without a poiId there is nothing to look up, so the entry is inserted
        val item = cacheRegion.poiId?.let { findByIdAndPoiId(cacheRegion.key, it) }
        // The update matches both key and poiId, so rows with the same key but another poiId keep
        // their payload.
        if (item != null)
            updateByIdAndPoiId(cacheRegion.key, cacheRegion.payload, cacheRegion.poiId)
        else
            insertStructure(cacheRegion)
    }

}
