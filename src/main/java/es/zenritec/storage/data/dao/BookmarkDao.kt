/*
 * Declares the bookmark queries on BookmarkDB on top of BaseDao's generic writes. Room generates
 * the bodies, here BookmarkDao_Impl.
 */
package es.zenritec.storage.data.dao

import androidx.room.Dao
import es.zenritec.db.data.dao.BaseDao
import es.zenritec.db.data.model.PoiDB
import es.zenritec.storage.data.model.BookmarkDB
import es.zenritec.storage.data.model.PoiNotificationDbData

@Dao
@Suppress(names = ["ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName"])
public abstract class BookmarkDao : BaseDao<BookmarkDB>() {
  public abstract suspend fun findByPoiInfo(poiInfo: String): BookmarkDB?

  public abstract suspend fun getAllBookmarks(): List<String>

  public abstract suspend fun getAllPoiInfos(): List<BookmarkDB>

  /**
   * Returns the point-of-interest rows themselves, not the bookmark rows.
   */
  public abstract suspend fun getAllOrdered(): List<PoiDB>

  public abstract suspend fun getAllWithNotifications(): List<PoiNotificationDbData>

  /**
   * Not suspend, so the query runs on whichever thread calls it.
   */
  public abstract fun countBookmarks(): Int

  public abstract suspend fun deleteByPoiInfo(poiId: String)

  /**
   * Also blocking; it returns the number of rows changed.
   */
  public abstract fun updateHasNotifications(poiId: String, hasNotifications: Boolean): Int

  public abstract suspend fun insertAllSuspend(list: ArrayList<BookmarkDB>)
}
