/*
 * Maps PoiDB entities to and from the PoiDB table through Room's connection API. Two adapters
 * built in init carry the write paths. An INSERT OR IGNORE adapter serves insert and
 * insertAllGetIds, and an UPDATE OR ABORT adapter keyed by the text id serves update and
 * updateAll. upsert runs the inherited logic inside a write transaction. The three lookups repeat
 * one row decoder that reads columns by name and turns the stored 0 or 1 into isFromGps; each
 * returns the first matching row or null.
 */
package es.zenritec.db.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.model.PoiDB
import kotlin.reflect.KClass

/**
 * Concrete PointOfInterestDao over one RoomDatabase. The inherited deleteGeoDataState reaches this
 * class's upsert, findGeoData and deleteAll.
 */
@Suppress("UNCHECKED_CAST")
public class PointOfInterestDao_Impl(
  database: RoomDatabase,
) : PointOfInterestDao() {
  /**
   * Every method opens its connection through this database: writes ask for a transaction, reads
   * for a read-only connection.
   */
  private val __db: RoomDatabase

  internal val __insertAdapterOfPoiDB: EntityInsertAdapter<PoiDB>

  internal val __deleteAdapterOfPoiDB: EntityDeleteOrUpdateAdapter<PoiDB>
  init {
    this.__db = database
    this.__insertAdapterOfPoiDB = object : EntityInsertAdapter<PoiDB>() {
      // The id is bound as plain text with no nullif, so the caller always supplies the key. OR
      // IGNORE skips a row that breaks a constraint rather than failing the call.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `PoiDB` (`id`,`name`,`urlizedName`,`type`,`latitude`,`longitude`,`timezone`,`parent_region_id`,`isFromGps`,`validTime`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // All ten parameters are non-null: each text field goes through bindText, which takes a
      // non-null String.
      protected override fun bind(statement: SQLiteStatement, entity: PoiDB) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.urlizedName)
        statement.bindText(4, entity.type)
        statement.bindText(5, entity.latitude)
        statement.bindText(6, entity.longitude)
        statement.bindText(7, entity.timezone)
        statement.bindText(8, entity.regionId)
        // isFromGps is stored as 1 or 0. The readers turn any non-zero value back into true.
        val _tmp: Int = if (entity.isFromGps) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        statement.bindLong(10, entity.validTime)
      }
    }
    // Its statement is an UPDATE that rewrites all ten columns of the row whose id matches. A
    // missing id changes nothing, and a constraint violation aborts with an error.
    this.__deleteAdapterOfPoiDB = object : EntityDeleteOrUpdateAdapter<PoiDB>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `PoiDB` SET `id` = ?,`name` = ?,`urlizedName` = ?,`type` = ?,`latitude` = ?,`longitude` = ?,`timezone` = ?,`parent_region_id` = ?,`isFromGps` = ?,`validTime` = ? WHERE `id` = ?"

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
        // Parameter 11 fills WHERE id = ? with the id from parameter 1, so an update never changes
        // the key.
        statement.bindText(11, entity.id)
      }
    }
  }

  /**
   * Returns the id that insertAndReturnId reports for the inserted row.
   */
  public override fun insert(obj: PoiDB): Long = performBlocking(__db, false, true) {
      _connection ->
    val _result: Long = __insertAdapterOfPoiDB.insertAndReturnId(_connection, obj)
    _result
  }

  /**
   * Inserts the list inside one write transaction and returns one id per element, in input order.
   */
  public override fun insertAllGetIds(obj: List<PoiDB>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfPoiDB.insertAndReturnIdsList(_connection, obj)
    _result
  }

  /**
   * Runs the inherited upsert through runInsertInTransaction inside a write transaction and
   * returns its Long result. deleteGeoDataState uses this to clear the GPS flag.
   */
  public override fun upsert(obj: PoiDB): Long = performBlocking(__db, false, true) {
      _connection ->
    val _result: Long = runInsertInTransaction(obj, _connection)
    _result
  }

  /**
   * Overwrites every column of the matching row with the entity's values.
   */
  public override fun update(obj: PoiDB): Unit = performBlocking(__db, false, true) {
      _connection ->
    __deleteAdapterOfPoiDB.handle(_connection, obj)
  }

  public override fun updateAll(obj: ArrayList<PoiDB>): Unit = performBlocking(__db, false, true) {
      _connection ->
    __deleteAdapterOfPoiDB.handleMultiple(_connection, obj)
  }

  /**
   * Empties the table. deleteGeoDataState calls this when the data did not come from GPS.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM PoiDB"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * The query has no ORDER BY and the code steps only once. If several rows have isFromGps = 1,
   * only the first one SQLite yields is returned; if none do, the result is null.
   */
  public override suspend fun findGeoData(): PoiDB? = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM PoiDB WHERE isFromGps = 1"
    _connection.prepare(_sql).use { _stmt ->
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
        // Stored as an integer: 1 gives true and 0 gives false.
        _tmp = _stmt.getLong(_columnIndexOfIsFromGps).toInt()
        _tmpIsFromGps = _tmp != 0
        val _tmpValidTime: Long
        _tmpValidTime = _stmt.getLong(_columnIndexOfValidTime)
        // Constructor arguments follow PoiDB's parameter order.
        _result = PoiDB(_tmpPoiId, _tmpPoiName, _tmpUrlizedName, _tmpPoiType, _tmpLatitude,
            _tmpLongitude, _tmpTimezone, _tmpRegionId, _tmpIsFromGps, _tmpValidTime)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * The query does not treat name as unique; only the first matching row is returned.
   */
  public override suspend fun findByName(name: String?): PoiDB? = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM PoiDB WHERE name = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // A null name binds SQL NULL, and name = NULL is never true, so a null argument always
      // yields null.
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

  public override suspend fun findById(id: String?): PoiDB? = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM PoiDB WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // As in findByName, a null id binds NULL and matches no row, so the result is null.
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

  public override suspend fun deleteByName(name: String?): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM PoiDB WHERE name = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // A null name deletes nothing, since name = NULL matches no row.
      if (name == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, name)
      }
      _stmt.step()
    }
  }

  /**
   * Calls the superclass upsert directly, so the call does not come back to this class's override.
   */
  internal fun runInsertInTransaction(obj: PoiDB, _connection: SQLiteConnection): Long {
    val _result: Long = super@PointOfInterestDao_Impl.upsert(obj)
    return _result
  }

  /**
   * No converter classes are needed, because every column is bound as text or an integer.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
