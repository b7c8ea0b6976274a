package es.zenritec.db.data.dao

import androidx.room.Dao
import androidx.room.Query
import es.zenritec.db.data.model.ConfigurationDB

/**
 * ConfigurationDao includes a method for managing the app configuration
 * as a simple key/value
 */
@Dao
abstract class ConfigurationDao : BaseDao<ConfigurationDB>() {

    /**
     * Returns null when no row has this key; deleting a missing key changes nothing.
     */
    @Query("SELECT * FROM ConfigurationDB WHERE key=:key")
    abstract suspend fun findByKey(key: String): ConfigurationDB?

    @Query("DELETE FROM ConfigurationDB WHERE key=:key")
    abstract suspend fun deleteByKey(key: String)
}
