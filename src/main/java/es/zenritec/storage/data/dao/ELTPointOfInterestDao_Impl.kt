/*
 * Stores and reads PoiDB rows in the PoiDB table of the given RoomDatabase. Single-entity insert,
 * update and upsert hand the entity to PoiOperation inside a blocking write transaction, while the
 * batch insert and update use the two statement adapters directly. Lookups and deletes run as
 * suspending calls that prepare SQL on a connection, map columns by name into PoiDB and close the
 * statement afterwards. getAllPoints joins bookmarks and recents to flag favorites and leave out
 * the most recently used points. The companion exposes the base-class upsert through an instance
 * so it can be called statically.
 */
package es.zenritec.storage.data.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.model.PoiDB
import es.zenritec.storage.data.model.PoiAndFavoriteDbData

/**
 * Implements ELTPointOfInterestDao for the given database; each method opens its own connection
 * scope, so no method depends on another having run first.
 */
@StabilityInferred(parameters = 0)
public class ELTPointOfInterestDao_Impl(
  public val database: RoomDatabase,
) : ELTPointOfInterestDao() {
  /**
   * Runs PoiOperation with this DAO, the entity and the value 0 on a writable connection inside a
   * transaction, then casts the result to Long; any other return type makes the cast throw
   * ClassCastException.
   */
  public override fun insert(db: PoiDB): Long = performBlocking(database, false, true, PoiOperation(this, db, 0)) as Long

  /**
   * Binds all ten PoiDB columns in the order of the column list; OR IGNORE makes SQLite skip a row
   * that would break a table constraint instead of failing the call.
   */
  public val insertAdapter: EntityInsertAdapter<PoiDB> = object : EntityInsertAdapter<PoiDB>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `PoiDB` (`id`,`name`,`urlizedName`,`type`,`latitude`,`longitude`,`timezone`,`parent_region_id`,`isFromGps`,`validTime`) VALUES (?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PoiDB) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.urlizedName)
      statement.bindText(4, entity.type)
      statement.bindText(5, entity.latitude)
      statement.bindText(6, entity.longitude)
      statement.bindText(7, entity.timezone)
      statement.bindText(8, entity.regionId)
      // SQLite has no boolean type, so isFromGps is written as 1 or 0; every reader below turns
      // any non-zero value back into true.
      val _tmp: Int = if (entity.isFromGps) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      statement.bindLong(10, entity.validTime)
    }
  }

  /**
   * Inserts the whole list in one transaction and returns one id per entity in input order; a row
   * skipped by OR IGNORE yields -1 instead of a rowid, and an empty list yields an empty list.
   */
  public override fun insertAllGetIds(obj: List<PoiDB>): List<Long> = performBlocking(database, false, true) { _connection -> insertAdapter.insertAndReturnIdsList(_connection, obj) }

  /**
   * Like insert, runs PoiOperation in a write transaction, here with the value 2, and casts its
   * result to Long.
   */
  public override fun upsert(db: PoiDB): Long = performBlocking(database, false, true, PoiOperation(this, db, 2)) as Long

  /**
   * Rewrites every column of the row whose id matches the entity; id is bound both as the new
   * value and as the WHERE key with the same text, so the key never changes. OR ABORT stops on a
   * constraint violation and the error reaches the caller.
   */
  public val updateAdapter: EntityDeleteOrUpdateAdapter<PoiDB> = object : EntityDeleteOrUpdateAdapter<PoiDB>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `PoiDB` SET `id` = ?,`name` = ?,`urlizedName` = ?,`type` = ?,`latitude` = ?,`longitude` = ?,`timezone` = ?,`parent_region_id` = ?,`isFromGps` = ?,`validTime` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: PoiDB) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.urlizedName)
      statement.bindText(4, entity.type)
      statement.bindText(5, entity.latitude)
      statement.bindText(6, entity.longitude)
      statement.bindText(7, entity.timezone)
      statement.bindText(8, entity.regionId)
      val _tmp: Int = if (entity.isFromGps) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      statement.bindLong(10, entity.validTime)
      statement.bindText(11, entity.id)
    }
  }

  /**
   * Runs PoiOperation with the value 1 in a write transaction; whatever it returns is discarded.
   */
  public override fun update(db: PoiDB): Unit {
    performBlocking(database, false, true, PoiOperation(this, db, 1))
  }

  /**
   * Runs the update statement once per entity inside one transaction, so an exception on any
   * entity rolls back the earlier ones; entities whose id is not stored change nothing and are not
   * reported.
   */
  public override fun updateAll(obj: ArrayList<PoiDB>): Unit {
    performBlocking(database, false, true) { _connection -> updateAdapter.handleMultiple(_connection, obj) }
  }

  /**
   * Deletes only the rows whose isFromGps column is non-zero; points stored with isFromGps false
   * stay in the table.
   */
  public override suspend fun deleteAll() {
    performSuspending(database, false, true) { _connection ->
        val _stmtAndReturn = _connection.prepare("DELETE FROM PoiDB WHERE isFromGps")
        // Closing in finally releases the statement even if the step throws.
        try {
            _stmtAndReturn.step()
        } finally {
            _stmtAndReturn.close()
        }
        Unit
    }
  }

  public override suspend fun deleteGeoDataState(isFromGps: Boolean) {
    // Runs the base-class implementation inside a suspending transaction, so the database work it
    // does is committed together or rolled back if it throws.
    performInTransactionSuspending(database) {
      super@ELTPointOfInterestDao_Impl.deleteGeoDataState(isFromGps)
    }
  }

  /**
   * Returns the first row with a non-zero isFromGps, or null when there is none; without ORDER BY,
   * SQLite decides which row comes first if several qualify.
   */
  public override suspend fun findGeoData(): PoiDB? = performSuspending(database, true, false) { _connection ->
        val _stmtAndReturn = _connection.prepare("SELECT * FROM PoiDB WHERE isFromGps")
        try {
            // Columns are found by name, so the table's column order does not matter, and a
            // missing column throws instead of reading the wrong field.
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
            val _result: PoiDB?
            if (_stmtAndReturn.step()) {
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
              _result =
                  PoiDB(_tmpId,_tmpName,_tmpUrlizedName,_tmpType,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpRegionId,_tmpIsFromGps,_tmpValidTime)
            } else {
              _result = null
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }

  /**
   * A null name is bound as SQL NULL, and name = NULL is never true in SQL, so passing null always
   * returns null; if several rows share the name only the first is returned.
   */
  public override suspend fun findByName(name: String?): PoiDB? = performSuspending(database, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM PoiDB WHERE name = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (name == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, name)
      }
      val _columnIndexOfPoiId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPoiName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfUrlizedName: Int = getColumnIndexOrThrow(_stmt, "urlizedName")
      val _columnIndexOfPoiType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
      val _columnIndexOfRegionId: Int = getColumnIndexOrThrow(_stmt, "parent_region_id")
      val _columnIndexOfIsFromGps: Int = getColumnIndexOrThrow(_stmt, "isFromGps")
      val _columnIndexOfValidTime: Int = getColumnIndexOrThrow(_stmt, "validTime")
      val _result: PoiDB?
      if (_stmt.step()) {
        val _tmpPoiId: String
        _tmpPoiId = _stmt.getText(_columnIndexOfPoiId)
        val _tmpPoiName: String
        _tmpPoiName = _stmt.getText(_columnIndexOfPoiName)
        val _tmpUrlizedName: String
        _tmpUrlizedName = _stmt.getText(_columnIndexOfUrlizedName)
        val _tmpPoiType: String
        _tmpPoiType = _stmt.getText(_columnIndexOfPoiType)
        val _tmpLatitude: String
        _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
        val _tmpLongitude: String
        _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
        val _tmpTimezone: String
        _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
        val _tmpRegionId: String
        _tmpRegionId = _stmt.getText(_columnIndexOfRegionId)
        val _tmpIsFromGps: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFromGps).toInt()
        _tmpIsFromGps = _tmp != 0
        val _tmpValidTime: Long
        _tmpValidTime = _stmt.getLong(_columnIndexOfValidTime)
        _result = PoiDB(_tmpPoiId, _tmpPoiName, _tmpUrlizedName, _tmpPoiType, _tmpLatitude,
            _tmpLongitude, _tmpTimezone, _tmpRegionId, _tmpIsFromGps, _tmpValidTime)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Same lookup as findByName but on id; a null id matches no row and returns null.
   */
  public override suspend fun findById(id: String?): PoiDB? = performSuspending(database, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM PoiDB WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (id == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, id)
      }
      val _columnIndexOfPoiId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPoiName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfUrlizedName: Int = getColumnIndexOrThrow(_stmt, "urlizedName")
      val _columnIndexOfPoiType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfLatitude: Int = getColumnIndexOrThrow(_stmt, "latitude")
      val _columnIndexOfLongitude: Int = getColumnIndexOrThrow(_stmt, "longitude")
      val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
      val _columnIndexOfRegionId: Int = getColumnIndexOrThrow(_stmt, "parent_region_id")
      val _columnIndexOfIsFromGps: Int = getColumnIndexOrThrow(_stmt, "isFromGps")
      val _columnIndexOfValidTime: Int = getColumnIndexOrThrow(_stmt, "validTime")
      val _result: PoiDB?
      if (_stmt.step()) {
        val _tmpPoiId: String
        _tmpPoiId = _stmt.getText(_columnIndexOfPoiId)
        val _tmpPoiName: String
        _tmpPoiName = _stmt.getText(_columnIndexOfPoiName)
        val _tmpUrlizedName: String
        _tmpUrlizedName = _stmt.getText(_columnIndexOfUrlizedName)
        val _tmpPoiType: String
        _tmpPoiType = _stmt.getText(_columnIndexOfPoiType)
        val _tmpLatitude: String
        _tmpLatitude = _stmt.getText(_columnIndexOfLatitude)
        val _tmpLongitude: String
        _tmpLongitude = _stmt.getText(_columnIndexOfLongitude)
        val _tmpTimezone: String
        _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
        val _tmpRegionId: String
        _tmpRegionId = _stmt.getText(_columnIndexOfRegionId)
        val _tmpIsFromGps: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFromGps).toInt()
        _tmpIsFromGps = _tmp != 0
        val _tmpValidTime: Long
        _tmpValidTime = _stmt.getLong(_columnIndexOfValidTime)
        _result = PoiDB(_tmpPoiId, _tmpPoiName, _tmpUrlizedName, _tmpPoiType, _tmpLatitude,
            _tmpLongitude, _tmpTimezone, _tmpRegionId, _tmpIsFromGps, _tmpValidTime)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Deletes every row with exactly this name in a write transaction, possibly several; a null name
   * matches nothing, so nothing is deleted.
   */
  public override suspend fun deleteByName(name: String?): Unit = performSuspending(database, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM PoiDB WHERE name = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      if (name == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, name)
      }
      _stmt.step()
    }
  }

  /**
   * Lists points with a favorite flag: the LEFT JOIN sets favorite to 1 when a BookmarkDB row has
   * poi_info equal to the point's id, else 0, and a point with two such bookmarks appears twice.
   * The subquery drops the four poi_ids with the latest createdAt in RecentDB; e.g. recents A at
   * 5, B at 9, A at 10, C at 3, D at 7, E at 8 group to A 10, B 9, E 8, D 7, C 3, so A, B, E and D
   * are left out while C and never-used points are listed.
   */
  public override suspend fun getAllPoints(): List<PoiAndFavoriteDbData> = performSuspending(database, true, false) { _connection ->
        val _stmtAndReturn = _connection.prepare("SELECT PoiDB.*, CASE WHEN BookmarkDB.poi_info IS NULL THEN 0 ELSE 1 END AS favorite FROM PoiDB LEFT JOIN BookmarkDB ON PoiDB.id = BookmarkDB.poi_info WHERE PoiDB.id NOT IN (SELECT  poi_id FROM RecentDB GROUP BY poi_id ORDER BY MAX(createdAt) DESC LIMIT 4)")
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
            val _columnIndexOfFavorite = getColumnIndexOrThrow(_stmtAndReturn, "favorite")
            // No matching rows give an empty list, never null.
            val _result = mutableListOf<PoiAndFavoriteDbData>()
            while (_stmtAndReturn.step()) {
                val _item: PoiAndFavoriteDbData
                // poi is null only when all ten PoiDB columns of the row are NULL; otherwise each
                // column is read as non-null data.
                val _tmpPoi: PoiDB?
                if (!(_stmtAndReturn.isNull(_columnIndexOfId) &&
                        _stmtAndReturn.isNull(_columnIndexOfName) &&
                        _stmtAndReturn.isNull(_columnIndexOfUrlizedName) &&
                        _stmtAndReturn.isNull(_columnIndexOfType) &&
                        _stmtAndReturn.isNull(_columnIndexOfLatitude) &&
                        _stmtAndReturn.isNull(_columnIndexOfLongitude) &&
                        _stmtAndReturn.isNull(_columnIndexOfTimezone) &&
                        _stmtAndReturn.isNull(_columnIndexOfRegionId) &&
                        _stmtAndReturn.isNull(_columnIndexOfIsFromGps) &&
                        _stmtAndReturn.isNull(_columnIndexOfValidTime))) {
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
                } else {
                  _tmpPoi = null
                }
                // favorite is null only if its column is NULL; the CASE in the query always yields
                // 0 or 1, so in practice it comes out false or true.
                val _tmpFavorite: Boolean?
                val _tmp_1: Int?
                if (_stmtAndReturn.isNull(_columnIndexOfFavorite)) {
                  _tmp_1 = null
                } else {
                  _tmp_1 = _stmtAndReturn.getLong(_columnIndexOfFavorite).toInt()
                }
                _tmpFavorite = _tmp_1?.let { it != 0 }
                _item = PoiAndFavoriteDbData(_tmpPoi,_tmpFavorite)
                _result.add(_item)
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }

  // Runs the base class upsert for the entity; the connection is not used.
  private fun superUpsert(db: PoiDB): Long = super.upsert(db)

  public companion object {
    // Calls the private superUpsert of the given instance, giving static access to the base-class
    // upsert; although named Insert it runs the upsert, and the connection argument is not passed
    // on.
    @JvmStatic
    public fun callSuperInsert(impl: ELTPointOfInterestDao_Impl, db: PoiDB, connection: SQLiteConnection): Long = impl.superUpsert(db)
  }
}
