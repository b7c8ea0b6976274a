/*
 * Room implementation of BookmarkDao. A bookmark is a BookmarkDB row keyed by poi_info, with a
 * name, an integer order and an isHasNotifications flag stored as 0 or 1. The read queries link
 * bookmarks to PoiDB by matching PoiDB.id against poi_info, and rebuild PoiDB or
 * PoiNotificationDbData objects column by column. Writes run through performBlocking or
 * performSuspending with the in-transaction flag set. Some writes are delegated to
 * BookmarkOperation or BookmarkBatchOperation with an integer selector. upsert wraps BaseDao's own
 * implementation in a transaction, and superUpsert and callSuperUpsert let other code reach that
 * inherited implementation directly.
 */
package es.zenritec.storage.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.PoiDB
import es.zenritec.storage.data.model.BookmarkDB
import es.zenritec.storage.data.model.PoiNotificationDbData

@Suppress(names = ["NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport"])
public class BookmarkDao_Impl(
  __db: RoomDatabase,
) : BookmarkDao() {
  /**
   * Database that every query and write in this class runs on.
   */
  val __db: RoomDatabase

  /**
   * INSERT OR IGNORE adapter used by insertAllGetIds.
   */
  val __insertAdapterOfBookmarkDB: EntityInsertAdapter<BookmarkDB>

  /**
   * UPDATE adapter keyed on poi_info.
   */
  val __deleteOrUpdateAdapterOfBookmarkDB: EntityDeleteOrUpdateAdapter<BookmarkDB>
  init {
    this.__db = __db
    this.__insertAdapterOfBookmarkDB = BookmarkInsertAdapter()
    this.__deleteOrUpdateAdapterOfBookmarkDB = BookmarkDeleteOrUpdateAdapter()
  }

  /**
   * Single insert in a write transaction, delegated to BookmarkOperation with selector 1.
   */
  public override fun insert(obj: BookmarkDB): Long = performBlocking(__db, false, true, BookmarkOperation(this, obj, 1)) as Long

  /**
   * Inserts the whole list in one transaction and returns one id per entity, in list order.
   */
  public override fun insertAllGetIds(obj: List<BookmarkDB>): List<Long> = performBlocking(__db, false, true) { _connection -> __insertAdapterOfBookmarkDB.insertAndReturnIdsList(_connection, obj) } as List<Long>

  // Runs the inherited upsert inside a single write transaction
  public override fun upsert(obj: BookmarkDB): Long = performBlocking(__db, false, true) { _ -> super.upsert(obj) }

  /**
   * Single update, delegated to BookmarkOperation with selector 2.
   */
  public override fun update(obj: BookmarkDB): Unit = performBlocking(__db, false, true, BookmarkOperation(this, obj, 2)) as Unit

  /**
   * Updates the whole list through BookmarkBatchOperation with selector 1, in one write
   * transaction.
   */
  public override fun updateAll(obj: ArrayList<BookmarkDB>): Unit = performBlocking(__db, false, true, BookmarkBatchOperation(this, obj, 1)) as Unit

  /**
   * Read-only lookup by bookmark key that returns null when there is no match.
   */
  public override suspend fun findByPoiInfo(poiInfo: String): BookmarkDB? = performSuspending(__db, true, false) { _connection ->
    val _stmt = _connection.prepare("SELECT * FROM BookmarkDB WHERE poi_info = ?")
    try {
      // The key must be bound before step() runs the query.
      _stmt.bindText(1, poiInfo)
      val _columnIndexOfPoiInfo = getColumnIndexOrThrow(_stmt, "poi_info")
      val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfOrder = getColumnIndexOrThrow(_stmt, "order")
      val _columnIndexOfIsHasNotifications = getColumnIndexOrThrow(_stmt, "isHasNotifications")
      // Only the first matching row is read. A nonzero flag column maps to true.
      if (_stmt.step()) {
        BookmarkDB(_stmt.getText(_columnIndexOfPoiInfo), _stmt.getText(_columnIndexOfName),
            _stmt.getLong(_columnIndexOfOrder).toInt(), _stmt.getLong(_columnIndexOfIsHasNotifications).toInt() != 0)
      } else {
        null
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns just the poi_info column, read by position 0. There is no ORDER BY, so the order
   * SQLite returns is not fixed.
   */
  public override suspend fun getAllBookmarks(): List<String> = performSuspending(__db, true, false) { _connection ->
        val _stmtAndReturn = _connection.prepare("SELECT poi_info FROM BookmarkDB")
        try {
            val _result = mutableListOf<String>()
            while (_stmtAndReturn.step()) {
                val _item: String
                _item = _stmtAndReturn.getText(0)
                _result.add(_item)
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }

  /**
   * Returns whole bookmark rows sorted by order, lowest first. The column is quoted because order
   * is an SQL keyword.
   */
  public override suspend fun getAllPoiInfos(): List<BookmarkDB> = performSuspending(__db, true, false) { _connection ->
        val _stmtAndReturn = _connection.prepare("SELECT * FROM BookmarkDB ORDER BY `order` ASC")
        try {
            val _columnIndexOfPoiInfo = getColumnIndexOrThrow(_stmtAndReturn, "poi_info")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmtAndReturn, "name")
            val _columnIndexOfOrder = getColumnIndexOrThrow(_stmtAndReturn, "order")
            val _columnIndexOfIsHasNotifications = getColumnIndexOrThrow(_stmtAndReturn,
                "isHasNotifications")
            val _result = mutableListOf<BookmarkDB>()
            while (_stmtAndReturn.step()) {
                val _item: BookmarkDB
                val _tmpPoiInfo: String
                _tmpPoiInfo = _stmtAndReturn.getText(_columnIndexOfPoiInfo)
                val _tmpName: String
                _tmpName = _stmtAndReturn.getText(_columnIndexOfName)
                val _tmpOrder: Int
                _tmpOrder = _stmtAndReturn.getLong(_columnIndexOfOrder).toInt()
                val _tmpIsHasNotifications: Boolean
                val _tmp: Int
                _tmp = _stmtAndReturn.getLong(_columnIndexOfIsHasNotifications).toInt()
                // Any nonzero stored value counts as true.
                _tmpIsHasNotifications = _tmp != 0
                _item = BookmarkDB(_tmpPoiInfo,_tmpName,_tmpOrder,_tmpIsHasNotifications)
                _result.add(_item)
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }

  /**
   * The inner join drops any bookmark with no matching PoiDB row. For example, bookmarks A (order
   * 2), B (order 1) and C (no PoiDB row) return [B, A].
   */
  public override suspend fun getAllOrdered(): List<PoiDB> = performSuspending(__db, true, false) { _connection ->
        val _stmtAndReturn = _connection.prepare("SELECT PoiDB.* FROM PoiDB JOIN BookmarkDB ON PoiDB.id = BookmarkDB.poi_info ORDER BY BookmarkDB.`order`")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmtAndReturn, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmtAndReturn, "name")
            val _columnIndexOfUrlizedName = getColumnIndexOrThrow(_stmtAndReturn, "urlizedName")
            val _columnIndexOfType = getColumnIndexOrThrow(_stmtAndReturn, "type")
            val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmtAndReturn, "latitude")
            val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmtAndReturn, "longitude")
            val _columnIndexOfTimezone = getColumnIndexOrThrow(_stmtAndReturn, "timezone")
            // The parent_region_id column fills the PoiDB region id.
            val _columnIndexOfRegionId = getColumnIndexOrThrow(_stmtAndReturn, "parent_region_id")
            val _columnIndexOfIsFromGps = getColumnIndexOrThrow(_stmtAndReturn, "isFromGps")
            val _columnIndexOfValidTime = getColumnIndexOrThrow(_stmtAndReturn, "validTime")
            val _result = mutableListOf<PoiDB>()
            while (_stmtAndReturn.step()) {
                val _item: PoiDB
                val _tmpId: String
                _tmpId = _stmtAndReturn.getText(_columnIndexOfId)
                val _tmpName: String
                _tmpName = _stmtAndReturn.getText(_columnIndexOfName)
                val _tmpUrlizedName: String
                _tmpUrlizedName = _stmtAndReturn.getText(_columnIndexOfUrlizedName)
                val _tmpType: String
                _tmpType = _stmtAndReturn.getText(_columnIndexOfType)
                val _tmpLatitude: String
                _tmpLatitude = _stmtAndReturn.getText(_columnIndexOfLatitude)
                val _tmpLongitude: String
                _tmpLongitude = _stmtAndReturn.getText(_columnIndexOfLongitude)
                val _tmpTimezone: String
                _tmpTimezone = _stmtAndReturn.getText(_columnIndexOfTimezone)
                val _tmpRegionId: String
                _tmpRegionId = _stmtAndReturn.getText(_columnIndexOfRegionId)
                val _tmpIsFromGps: Boolean
                val _tmp: Int
                // isFromGps is stored as an integer and converted to a boolean.
                _tmp = _stmtAndReturn.getLong(_columnIndexOfIsFromGps).toInt()
                _tmpIsFromGps = _tmp != 0
                val _tmpValidTime: Long
                _tmpValidTime = _stmtAndReturn.getLong(_columnIndexOfValidTime)
                _item = PoiDB(_tmpId,_tmpName,_tmpUrlizedName,_tmpType,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpRegionId,_tmpIsFromGps,_tmpValidTime)
                _result.add(_item)
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }

  /**
   * Selects the PoiDB rows whose id appears in BookmarkDB and attaches each bookmark's flag
   * through a correlated subquery. Results are sorted by point name, and DISTINCT removes
   * duplicate result rows.
   */
  public override suspend fun getAllWithNotifications(): List<PoiNotificationDbData> = performSuspending(__db, true, false) { _connection ->
        val _stmtAndReturn = _connection.prepare("SELECT DISTINCT PoiDb.*, (SELECT BookmarkDB.isHasNotifications FROM BookmarkDB WHERE BookmarkDB.poi_info = PoiDB.id) AS isHasNotifications FROM PoiDB WHERE id in (SELECT poi_info FROM BookmarkDB) ORDER BY name ASC")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmtAndReturn, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmtAndReturn, "name")
            val _columnIndexOfUrlizedName = getColumnIndexOrThrow(_stmtAndReturn, "urlizedName")
            val _columnIndexOfType = getColumnIndexOrThrow(_stmtAndReturn, "type")
            val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmtAndReturn, "latitude")
            val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmtAndReturn, "longitude")
            val _columnIndexOfTimezone = getColumnIndexOrThrow(_stmtAndReturn, "timezone")
            val _columnIndexOfRegionId = getColumnIndexOrThrow(_stmtAndReturn, "parent_region_id")
            val _columnIndexOfIsFromGps = getColumnIndexOrThrow(_stmtAndReturn, "isFromGps")
            val _columnIndexOfValidTime = getColumnIndexOrThrow(_stmtAndReturn, "validTime")
            // This column is the alias produced by the subquery, not a PoiDB column.
            val _columnIndexOfIsHasNotifications = getColumnIndexOrThrow(_stmtAndReturn,
                "isHasNotifications")
            val _result = mutableListOf<PoiNotificationDbData>()
            while (_stmtAndReturn.step()) {
                val _item: PoiNotificationDbData
                val _tmpPoi: PoiDB
                val _tmpId: String
                _tmpId = _stmtAndReturn.getText(_columnIndexOfId)
                val _tmpName: String
                _tmpName = _stmtAndReturn.getText(_columnIndexOfName)
                val _tmpUrlizedName: String
                _tmpUrlizedName = _stmtAndReturn.getText(_columnIndexOfUrlizedName)
                val _tmpType: String
                _tmpType = _stmtAndReturn.getText(_columnIndexOfType)
                val _tmpLatitude: String
                _tmpLatitude = _stmtAndReturn.getText(_columnIndexOfLatitude)
                val _tmpLongitude: String
                _tmpLongitude = _stmtAndReturn.getText(_columnIndexOfLongitude)
                val _tmpTimezone: String
                _tmpTimezone = _stmtAndReturn.getText(_columnIndexOfTimezone)
                val _tmpRegionId: String
                _tmpRegionId = _stmtAndReturn.getText(_columnIndexOfRegionId)
                val _tmpIsFromGps: Boolean
                val _tmp: Int
                _tmp = _stmtAndReturn.getLong(_columnIndexOfIsFromGps).toInt()
                _tmpIsFromGps = _tmp != 0
                val _tmpValidTime: Long
                _tmpValidTime = _stmtAndReturn.getLong(_columnIndexOfValidTime)
                _tmpPoi =
                    PoiDB(_tmpId,_tmpName,_tmpUrlizedName,_tmpType,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpRegionId,_tmpIsFromGps,_tmpValidTime)
                val _tmpIsHasNotifications: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmtAndReturn.getLong(_columnIndexOfIsHasNotifications).toInt()
                // A nonzero flag becomes true in the returned pair.
                _tmpIsHasNotifications = _tmp_1 != 0
                _item = PoiNotificationDbData(_tmpPoi,_tmpIsHasNotifications)
                _result.add(_item)
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }

  /**
   * Returns max(order), not a row count. Orders 1, 2 and 5 give 5. On an empty table the aggregate
   * still returns one row holding NULL, and getLong reads that as 0.
   */
  public override fun countBookmarks(): Int = performBlocking(__db, true, false) { _connection ->
        val _stmtAndReturn = _connection.prepare("SELECT max(`order`) FROM BookmarkDB")
        try {
            val _result: Int
            if (_stmtAndReturn.step()) {
              val _tmp: Int
              _tmp = _stmtAndReturn.getLong(0).toInt()
              _result = _tmp
            } else {
              // Reached only if the aggregate returns no row.
              _result = 0
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }

  /**
   * Removes every bookmark with that poi_info inside a write transaction. If nothing matches,
   * nothing changes.
   */
  public override suspend fun deleteByPoiInfo(poiId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt = _connection.prepare("DELETE FROM BookmarkDB WHERE poi_info = ?")
    try {
      _stmt.bindText(1, poiId)
      // A single step() executes the DELETE.
      _stmt.step()
    } finally {
      _stmt.close()
    }
    // The block yields Unit so the transaction helper has a value to return.
    Unit
  }

  public override fun updateHasNotifications(poiId: String, hasNotifications: Boolean): Int = performBlocking(__db, false, true) { conn ->
    // Sets isHasNotifications to 1 or 0 on rows whose poi_info equals poiId; the changed-row
    // count is the result.
    conn.prepare("UPDATE BookmarkDB SET isHasNotifications = ? WHERE poi_info = ?")
        .use { st ->
          st.bindLong(1, if (hasNotifications) 1L else 0L)
          st.bindText(2, poiId)
          st.step()
          // The change count is read inside use, before the statement is closed. A result of 0
          // means no bookmark had that poi_info.
          getTotalChangedRows(conn)
        }
  }

  /**
   * Inserts the batch through BookmarkBatchOperation with selector 0, suspending while the write
   * transaction runs.
   */
  public override suspend fun insertAllSuspend(list: ArrayList<BookmarkDB>): Unit = performSuspending(__db, false, true, BookmarkBatchOperation(this, list, 0)) as Unit

  /**
   * Kotlin allows super calls only from inside the subclass, so this exposes BaseDao.upsert
   * without this class's transactional wrapper.
   */
  internal fun superUpsert(obj: BookmarkDB): Long = super.upsert(obj)

  public companion object {
    // The connection argument is ignored; the call just forwards to superUpsert on the given DAO.
    internal fun callSuperUpsert(dao: BookmarkDao_Impl, entity: BookmarkDB, connection: SQLiteConnection): Long = dao.superUpsert(entity)
  }
}
