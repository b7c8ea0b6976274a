/*
 * Declares Room queries on PoiDB: lookups by name, by id and for the GPS-flagged row, plus bulk
 * and by-name deletes. deleteGeoDataState is built on top of them.
 */
package es.zenritec.db.data.dao

import androidx.room.Dao
import androidx.room.Query
import es.zenritec.db.data.model.PoiDB

@Dao
abstract class PointOfInterestDao : BaseDao<PoiDB>() {

    /**
     * When isFromGps is true, the GPS row is kept but upserted with its flag cleared, and nothing
     * happens if there is no such row. Otherwise every POI row is deleted.
     */
    open suspend fun deleteGeoDataState(isFromGps: Boolean) {
        if (isFromGps) {
            findGeoData()?.let { upsert(it.copy(isFromGps = false)) }
        } else {
            deleteAll()
        }
    }

    @Query("SELECT * FROM PoiDB WHERE name = :name")
    abstract suspend fun findByName(name: String?): PoiDB?
    @Query("SELECT * FROM PoiDB WHERE id = :id")
    abstract suspend fun findById(id: String?): PoiDB?
    @Query("SELECT * FROM PoiDB WHERE isFromGps = 1")
    abstract suspend fun findGeoData(): PoiDB?
    @Query("DELETE FROM PoiDB WHERE name = :name")
    abstract suspend fun deleteByName(name: String?)
    @Query("DELETE FROM PoiDB")
    abstract suspend fun deleteAll()

}
