package es.zenritec.storage.data.dao

import androidx.navigation.fragment.e
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import es.zenritec.airquality.presentation.viewmodel.AirQualityActionCallback
import es.zenritec.db.data.dao.DaoCallbackDispatcher
import es.zenritec.maps.presentation.feature.type.LambdaDispatcher
import es.zenritec.storage.data.model.BookmarkDB

/**
 * Writes run in a transaction through performBlocking/performSuspending with read-only false.
 * Reads pass read-only true and no transaction.
 */
@Suppress(names = ["NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport"])
public class BookmarkDao_Impl(
  __db: RoomDatabase,
) : BookmarkDao() {
  val __db: RoomDatabase

  val __insertAdapterOfBookmarkDB: EntityInsertAdapter<BookmarkDB>

  val __deleteOrUpdateAdapterOfBookmarkDB: EntityDeleteOrUpdateAdapter<BookmarkDB>
  init {
    this.__db = __db
    this.__insertAdapterOfBookmarkDB = BookmarkInsertAdapter()
    this.__deleteOrUpdateAdapterOfBookmarkDB = BookmarkDeleteOrUpdateAdapter()
  }

  /**
   * Since inserts use INSERT OR IGNORE, a bookmark whose poi_info already exists is skipped and -1
   * is returned.
   */
  public override fun insert(obj: BookmarkDB): Long = performBlocking(__db, false, true, BookmarkOperation(this, obj, 1)) as Long

  public override fun insertAllGetIds(obj: List<BookmarkDB>): List<Long> = performBlocking(__db, false, true, DaoCallbackDispatcher(16, this, obj)) as List<Long>

  // Runs the inherited upsert inside a single write transaction
  public override fun upsert(obj: BookmarkDB): Long = performBlocking(__db, false, true) { _ -> super.upsert(obj) }

  public override fun update(obj: BookmarkDB): Unit = performBlocking(__db, false, true, BookmarkOperation(this, obj, 2)) as Unit

  /**
   * The whole list is updated in one transaction, so a failure part-way leaves none of the rows
   * changed.
   */
  public override fun updateAll(obj: ArrayList<BookmarkDB>): Unit = performBlocking(__db, false, true, BookmarkBatchOperation(this, obj, 1)) as Unit

  public override suspend fun findByPoiInfo(poiInfo: String): BookmarkDB? = performSuspending(__db, true, false, e(poiInfo, 17)) as BookmarkDB?

  public override suspend fun getAllBookmarks(): List<BookmarkDB> = performSuspending(__db, true, false, LambdaDispatcher(20)) as List<BookmarkDB>

  public override suspend fun getAllPoiInfos(): List<String> = performSuspending(__db, true, false, LambdaDispatcher(21)) as List<String>

  public override suspend fun getAllOrdered(): List<BookmarkDB> = performSuspending(__db, true, false, LambdaDispatcher(18)) as List<BookmarkDB>

  public override suspend fun getAllWithNotifications(): List<BookmarkDB> = performSuspending(__db, true, false, LambdaDispatcher(19)) as List<BookmarkDB>

  /**
   * This is a blocking read that holds the calling thread until the count returns.
   */
  public override fun countBookmarks(): Int = performBlocking(__db, true, false, LambdaDispatcher(22)) as Int

  public override suspend fun deleteByPoiInfo(poiInfo: String): Unit = performSuspending(__db, false, true, e(poiInfo, 16)) as Unit

  /**
   * This is a blocking write, unlike the suspend delete above.
   */
  public override fun updateHasNotifications(poiId: String, hasNotifications: Boolean): Int = performBlocking(__db, false, true, AirQualityActionCallback(3, poiId, hasNotifications)) as Int

  /**
   * All inserts share one transaction.
   */
  public override suspend fun insertAllSuspend(list: ArrayList<BookmarkDB>): Unit = performSuspending(__db, false, true, BookmarkBatchOperation(this, list, 0)) as Unit

  public companion object
}
