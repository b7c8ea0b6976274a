/*
 * Declares the suspend operations on WarningDB rows: read all or latest, insert a list and get its
 * ids, clear everything, delete by region.
 */
package es.zenritec.db.data.dao

import androidx.room.Dao

import es.zenritec.db.data.model.WarningDB

@Dao
public interface WarningDao {
  public suspend fun getAllWarnings(): List<WarningDB>

  public suspend fun clearWarnings()

  public suspend fun insertWarnings(warnings: ArrayList<WarningDB>): List<Long>

  public suspend fun getLatestWarnings(): List<WarningDB>

  public suspend fun deleteWarningsByRegion(region: String)
}
