/*
 * Room data access for WarningDB rows, built around one INSERT OR ABORT adapter and a set of
 * hand-prepared queries. On write, a fresh Gson serializes the icon to JSON, wasShowed becomes 1
 * or 0, and a null start or end time becomes an empty string. On read, each row is mapped back
 * through the reverse conversions. Writes run inside a transaction, reads run read-only without
 * one, and every prepared statement is closed in a finally block.
 */
package es.zenritec.db.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import es.zenritec.core.domain.model.IconData
import es.zenritec.db.data.Converters
import es.zenritec.db.data.model.WarningDB

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class WarningDao_Impl(
  __db: RoomDatabase,
) : WarningDao {
  private val __converters: Converters = Converters

  private val __db: RoomDatabase

  /**
   * In this class only insertWarnings uses this adapter; OR ABORT makes a constraint conflict
   * throw instead of skipping or replacing.
   */
  internal val __insertAdapter: EntityInsertAdapter<WarningDB>
  init {
    this.__db = __db
    this.__insertAdapter = object : EntityInsertAdapter<WarningDB>() {
      // nullif turns a tableId of 0 into NULL so the database assigns it. The id column holds the
      // warning's own text identifier and is bound as given.
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `WarningDB` (`tableId`,`id`,`typeId`,`type`,`area`,`icon`,`severity`,`probability`,`details`,`startAt`,`endAt`,`parent_region_id`,`wasShowed`,`validTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WarningDB) {
        statement.bindLong(1, entity.tableId.toLong())
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.typeId)
        statement.bindText(4, entity.type)
        statement.bindText(5, entity.area)
        // A new Gson serializes the icon to a JSON string for each bound entity, and the read
        // methods parse that string back into IconData.
        val _tmpGson: Gson = Gson()
        val _tmp: String = _tmpGson.toJson(entity.icon)
        statement.bindText(6, _tmp)
        statement.bindLong(7, entity.severity.toLong())
        statement.bindText(8, entity.probability)
        statement.bindText(9, entity.details)
        // orEmpty stores a null startAt or endAt as an empty string. Such a value therefore reads
        // back as "" rather than null: null in, empty string out.
        statement.bindText(10, entity.startAt.orEmpty())
        statement.bindText(11, entity.endAt.orEmpty())
        statement.bindText(12, entity.parent_region_id)
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        val _tmp_1: Int = if (entity.wasShowed) 1 else 0
        statement.bindLong(13, _tmp_1.toLong())
        statement.bindLong(14, entity.validTime)
      }
    }
  }

  public override suspend fun getAllWarnings(): List<WarningDB> {
    // startAt is compared as text, so the order follows character order. Empty start times sort
    // after all non-empty ones, and NULLs, which SQLite ranks lowest, come last of all.
    val _sql: String = "SELECT * FROM WarningDB ORDER BY startAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are resolved by name once; a missing column throws before any row is
        // read.
        val _columnIndexOfTableId: Int = getColumnIndexOrThrow(_stmt, "tableId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "typeId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfProbability: Int = getColumnIndexOrThrow(_stmt, "probability")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "startAt")
        val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_stmt, "endAt")
        val _columnIndexOfParentRegionId: Int = getColumnIndexOrThrow(_stmt, "parent_region_id")
        val _columnIndexOfWasShowed: Int = getColumnIndexOrThrow(_stmt, "wasShowed")
        val _columnIndexOfValidTime: Int = getColumnIndexOrThrow(_stmt, "validTime")
        val _result: MutableList<WarningDB> = mutableListOf()
        // Each step yields one row, mapped into the WarningDB constructor in column order; the
        // loop ends when step returns false.
        while (_stmt.step()) {
          val _item: WarningDB
          val _tmpTableId: Int
          // tableId and severity are read as 64-bit values and narrowed with toInt, which keeps
          // only the low 32 bits.
          _tmpTableId = _stmt.getLong(_columnIndexOfTableId).toInt()
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTypeId: String
          _tmpTypeId = _stmt.getText(_columnIndexOfTypeId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpIcon: IconData
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfIcon)
          // The stored JSON is parsed with a TypeToken for IconData, using a new Gson for each
          // row.
          val _tmpGson: Gson = Gson()
          _tmpIcon = _tmpGson.fromJson(_tmp, object : TypeToken<IconData>() {
          }.type)
          val _tmpSeverity: Int
          _tmpSeverity = _stmt.getLong(_columnIndexOfSeverity).toInt()
          val _tmpProbability: String
          _tmpProbability = _stmt.getText(_columnIndexOfProbability)
          val _tmpDetails: String
          _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          val _tmpStartAt: String?
          if (_stmt.isNull(_columnIndexOfStartAt)) {
            _tmpStartAt = null
          } else {
            _tmpStartAt = _stmt.getText(_columnIndexOfStartAt)
          }
          val _tmpEndAt: String?
          if (_stmt.isNull(_columnIndexOfEndAt)) {
            _tmpEndAt = null
          } else {
            _tmpEndAt = _stmt.getText(_columnIndexOfEndAt)
          }
          val _tmpParent_region_id: String
          _tmpParent_region_id = _stmt.getText(_columnIndexOfParentRegionId)
          val _tmpWasShowed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfWasShowed).toInt()
          // Any nonzero integer reads back as true, so 1 gives true and 0 gives false.
          _tmpWasShowed = _tmp_1 != 0
          val _tmpValidTime: Long
          _tmpValidTime = _stmt.getLong(_columnIndexOfValidTime)
          _item = WarningDB(_tmpTableId,_tmpId,_tmpTypeId,_tmpType,_tmpArea,_tmpIcon,_tmpSeverity,_tmpProbability,_tmpDetails,_tmpStartAt,_tmpEndAt,_tmpParent_region_id,_tmpWasShowed,_tmpValidTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every warning, whatever its region.
   */
  public override suspend fun clearWarnings() {
    val _sql: String = "DELETE FROM WarningDB"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * All inserts share one transaction. If any entity conflicts, OR ABORT raises an exception and
   * the transaction is not committed, so no warning in the list is kept. Otherwise the ids come
   * back in input order.
   */
  public override suspend fun insertWarnings(warnings: ArrayList<WarningDB>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapter.insertAndReturnIdsList(_connection, warnings)
    _result
  }

  /**
   * Runs the same query and mapping as getAllWarnings. It returns every stored warning ordered by
   * startAt descending, with no row filtered out.
   */
  public override suspend fun getLatestWarnings(): List<WarningDB> {
    val _sql: String = "SELECT * FROM WarningDB ORDER BY startAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfTableId: Int = getColumnIndexOrThrow(_stmt, "tableId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "typeId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfArea: Int = getColumnIndexOrThrow(_stmt, "area")
        val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
        val _columnIndexOfSeverity: Int = getColumnIndexOrThrow(_stmt, "severity")
        val _columnIndexOfProbability: Int = getColumnIndexOrThrow(_stmt, "probability")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _columnIndexOfStartAt: Int = getColumnIndexOrThrow(_stmt, "startAt")
        val _columnIndexOfEndAt: Int = getColumnIndexOrThrow(_stmt, "endAt")
        val _columnIndexOfParentRegionId: Int = getColumnIndexOrThrow(_stmt, "parent_region_id")
        val _columnIndexOfWasShowed: Int = getColumnIndexOrThrow(_stmt, "wasShowed")
        val _columnIndexOfValidTime: Int = getColumnIndexOrThrow(_stmt, "validTime")
        val _result: MutableList<WarningDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: WarningDB
          val _tmpTableId: Int
          _tmpTableId = _stmt.getLong(_columnIndexOfTableId).toInt()
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTypeId: String
          _tmpTypeId = _stmt.getText(_columnIndexOfTypeId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpArea: String
          _tmpArea = _stmt.getText(_columnIndexOfArea)
          val _tmpIcon: IconData
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfIcon)
          val _tmpGson: Gson = Gson()
          _tmpIcon = _tmpGson.fromJson(_tmp, object : TypeToken<IconData>() {
          }.type)
          val _tmpSeverity: Int
          _tmpSeverity = _stmt.getLong(_columnIndexOfSeverity).toInt()
          val _tmpProbability: String
          _tmpProbability = _stmt.getText(_columnIndexOfProbability)
          val _tmpDetails: String
          _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          val _tmpStartAt: String?
          if (_stmt.isNull(_columnIndexOfStartAt)) {
            _tmpStartAt = null
          } else {
            _tmpStartAt = _stmt.getText(_columnIndexOfStartAt)
          }
          val _tmpEndAt: String?
          if (_stmt.isNull(_columnIndexOfEndAt)) {
            _tmpEndAt = null
          } else {
            _tmpEndAt = _stmt.getText(_columnIndexOfEndAt)
          }
          val _tmpParent_region_id: String
          _tmpParent_region_id = _stmt.getText(_columnIndexOfParentRegionId)
          val _tmpWasShowed: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfWasShowed).toInt()
          _tmpWasShowed = _tmp_1 != 0
          val _tmpValidTime: Long
          _tmpValidTime = _stmt.getLong(_columnIndexOfValidTime)
          _item = WarningDB(_tmpTableId,_tmpId,_tmpTypeId,_tmpType,_tmpArea,_tmpIcon,_tmpSeverity,_tmpProbability,_tmpDetails,_tmpStartAt,_tmpEndAt,_tmpParent_region_id,_tmpWasShowed,_tmpValidTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes rows whose parent_region_id equals region exactly; matching no row is not an error.
   */
  public override suspend fun deleteWarningsByRegion(region: String) {
    val _sql: String = "DELETE FROM WarningDB WHERE parent_region_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, region)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
