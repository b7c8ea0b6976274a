/*
 * Declares Room lookups of one RegionDB by name or by region_id. A null argument matches no row.
 */
package es.zenritec.db.data.dao

import androidx.room.Dao
import androidx.room.Query
import es.zenritec.db.data.model.RegionDB

@Dao
abstract class RegionDao : BaseDao<RegionDB>() {

    @Query("SELECT * FROM RegionDB WHERE name = :name")
    abstract suspend fun findByName(name: String?): RegionDB?

    @Query("SELECT * FROM RegionDB WHERE region_id = :id")
    abstract suspend fun findById(id: String?): RegionDB?

}
