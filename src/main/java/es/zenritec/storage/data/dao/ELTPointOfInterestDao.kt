/*
 * Adds a single suspend query returning PoiAndFavoriteDbData to the inherited point-of-interest
 * DAO; Room generates the implementation.
 */
package es.zenritec.storage.data.dao

import androidx.room.Dao
import es.zenritec.db.data.dao.PointOfInterestDao
import es.zenritec.storage.data.model.PoiAndFavoriteDbData

@Dao
@Suppress(names = ["ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName"])
public abstract class ELTPointOfInterestDao : PointOfInterestDao() {
  public abstract suspend fun getAllPoints(): List<PoiAndFavoriteDbData>
}
