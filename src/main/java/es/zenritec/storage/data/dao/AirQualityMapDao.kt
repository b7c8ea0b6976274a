/*
 * Room queries over the AirQualityMapDB table: find or delete rows by a latitude and longitude
 * pair, or read every row.
 */
package es.zenritec.storage.data.dao

import androidx.room.Dao
import androidx.room.Query
import es.zenritec.db.data.dao.BaseDao
import es.zenritec.storage.data.model.AirQualityMapDB

/**
 * Air-quality values cached by their exact coordinate text; the entity writes come from BaseDao.
 */
@Dao
abstract class AirQualityMapDao : BaseDao<AirQualityMapDB>() {

    /**
     * Null when no row has both values; if several rows match, Room returns the first one it
     * reads.
     */
    @Query("SELECT * FROM AirQualityMapDB WHERE latitude = :latitude AND longitude =:longitude")
    abstract suspend fun findByCoordinates(latitude: String, longitude: String): AirQualityMapDB?

    @Query("SELECT * FROM AirQualityMapDB")
    abstract suspend fun findAll(): List<AirQualityMapDB>

    /**
     * Removes every row with that pair, and does nothing when none match.
     */
    @Query("DELETE FROM AirQualityMapDB WHERE latitude = :latitude AND longitude =:longitude")
    abstract suspend fun deleteByCoordinates(latitude: String, longitude: String)
}
