/*
 * Stores and reads HeightsDB rows. An insert adapter and an update adapter bind the five columns
 * by position, while findByPoiInfo maps result rows back by column name. The blocking write
 * methods each run in a read-write transaction through performBlocking. The suspend methods
 * deleteAll and findByPoiInfo use performSuspending, so they suspend the caller rather than block
 * it. The selected flag is stored as a 1/0 integer in both directions.
 */
package es.zenritec.db.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.model.HeightsDB
import kotlin.reflect.KClass

@Suppress(names = ["RemoveRedundantQualifierName", "UNCHECKED_CAST", "DEPRECATION"])
public class HeightsDao_Impl(
  __db: RoomDatabase,
) : HeightsDao() {
  private val __db: RoomDatabase

  internal val __insertAdapterOfHeightsDB: EntityInsertAdapter<HeightsDB>

  internal val __updateAdapterOfHeightsDB: EntityDeleteOrUpdateAdapter<HeightsDB>
  init {
    this.__db = __db
    this.__insertAdapterOfHeightsDB = object : EntityInsertAdapter<HeightsDB>() {
      // An id of 0 becomes NULL so the database assigns the key. A row that conflicts with an
      // existing key is skipped rather than raising an error.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `HeightsDB` (`id`,`poi_info`,`altitude`,`stationId`,`selected`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HeightsDB) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.poiId)
        statement.bindText(3, entity.altitude)
        statement.bindText(4, entity.stationId)
        // selected is non-null, so the column is always 1 or 0 and never NULL.
        val _tmp: Int = if (entity.selected) 1 else 0
        statement.bindLong(5, _tmp.toLong())
      }
    }
    this.__updateAdapterOfHeightsDB = object : EntityDeleteOrUpdateAdapter<HeightsDB>() {
      // Matches the row on id through parameter 6. OR ABORT throws on a constraint violation, and
      // an unknown id changes nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `HeightsDB` SET `id` = ?,`poi_info` = ?,`altitude` = ?,`stationId` = ?,`selected` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: HeightsDB) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.poiId)
        statement.bindText(3, entity.altitude)
        statement.bindText(4, entity.stationId)
        val _tmp: Int = if (entity.selected) 1 else 0
        statement.bindLong(5, _tmp.toLong())
        statement.bindLong(6, entity.id.toLong())
      }
    }
  }

  public override fun insert(obj: HeightsDB): Long = performBlocking(__db, false, true,
      long@ { _connection ->
    __insertAdapterOfHeightsDB.insertAndReturnId(_connection, obj)
  })

  public override fun insertAllGetIds(obj: List<HeightsDB>): List<Long> =
      performBlocking(__db, false, true, long@ { _connection ->
    __insertAdapterOfHeightsDB.insertAndReturnIdsList(_connection, obj)
  })

  /**
   * Runs the inherited upsert inside one write transaction and returns its Long result.
   */
  public override fun upsert(obj: HeightsDB): Long = performBlocking(__db, false, true,
      long@ { _connection ->
    super.upsert(obj)
  })

  public override fun update(obj: HeightsDB) {
    performBlocking(__db, false, true, int@ { _connection ->
      __updateAdapterOfHeightsDB.handle(_connection, obj)
    })
  }

  public override fun updateAll(obj: ArrayList<HeightsDB>) {
    performBlocking(__db, false, true, int@ { _connection ->
      __updateAdapterOfHeightsDB.handleMultiple(_connection, obj)
    })
  }

  /**
   * Removes every HeightsDB row. use closes the statement whether step succeeds or throws.
   */
  public override suspend fun deleteAll() {
    performSuspending(__db, false, true, int@
        { _connection ->
      val _sql: String = "DELETE FROM HeightsDB"
      _connection.prepare(_sql).use { _stmt ->
        _stmt.step()
      }
    })
  }

  /**
   * Returns the heights for one poi_info, or an empty list when none match. It runs read-only and
   * outside a transaction.
   */
  public override suspend fun findByPoiInfo(poiInfo: String): List<HeightsDB> {
    // altitude is bound and read as text, so the ordering compares strings: "1200" sorts before
    // "900".
    val _sql: String =
        "SELECT * FROM HeightsDB WHERE HeightsDB.poi_info  = ? ORDER BY altitude ASC"
    return performSuspending(__db, true, false, list@ { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, poiInfo)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPoiId: Int = getColumnIndexOrThrow(_stmt, "poi_info")
        val _columnIndexOfAltitude: Int = getColumnIndexOrThrow(_stmt, "altitude")
        val _columnIndexOfStationId: Int = getColumnIndexOrThrow(_stmt, "stationId")
        val _columnIndexOfIsSelected: Int = getColumnIndexOrThrow(_stmt, "selected")
        val _result: MutableList<HeightsDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: HeightsDB
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPoiId: String
          _tmpPoiId = _stmt.getText(_columnIndexOfPoiId)
          val _tmpAltitude: String
          _tmpAltitude = _stmt.getText(_columnIndexOfAltitude)
          val _tmpStationId: String
          _tmpStationId = _stmt.getText(_columnIndexOfStationId)
          val _tmpIsSelected: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsSelected).toInt()
          // Any nonzero stored value reads as selected, and only 0 reads as not selected.
          _tmpIsSelected = _tmp != 0
          _item = HeightsDB(_tmpId,_tmpPoiId,_tmpAltitude,_tmpStationId,_tmpIsSelected)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public companion object {
    /**
     * No converter classes need to be supplied from outside for this entity.
     */
    public fun getRequiredConverters(): List<KClass<*>> = kotlin.collections.emptyList()
  }
}
