package es.zenritec.db.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.model.RegionDB
import javax.`annotation`.processing.Generated

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RegionDao_Impl(
  __db: RoomDatabase,
) : RegionDao() {
  private val __db: RoomDatabase

  internal val __insertAdapterOfRegionDB: EntityInsertAdapter<RegionDB>

  internal val __updateAdapterOfRegionDB: EntityDeleteOrUpdateAdapter<RegionDB>
  init {
    this.__db = __db
    this.__insertAdapterOfRegionDB = RegionDaoInsertAdapter()
    this.__updateAdapterOfRegionDB = RegionDaoUpdateAdapter()
  }

  public override fun insert(obj: RegionDB): Long {
    return performBlocking(__db, false, true) { _connection ->
      val _result: Long = __insertAdapterOfRegionDB.insertAndReturnId(_connection, obj)
      _result
    }
  }

  public override fun insertAllGetIds(obj: List<RegionDB>): List<Long> {
    return performBlocking(__db, false, true) { _connection ->
      val _result: List<Long> = __insertAdapterOfRegionDB.insertAndReturnIdsList(_connection,
          obj)
      _result
    }
  }

  public override fun upsert(obj: RegionDB): Long = performBlocking(__db, false, true) { _ ->
    super@RegionDao_Impl.upsert(obj)
  }

  public override fun update(obj: RegionDB) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfRegionDB.handle(_connection, obj)
    }
  }

  public override fun updateAll(obj: ArrayList<RegionDB>) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfRegionDB.handleMultiple(_connection, obj)
    }
  }

  public override suspend fun findByName(name: String?): RegionDB? {
    val _sql: String = "SELECT * FROM RegionDB WHERE name = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        if (name == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, name)
        val _columnIndexOfRegionId: Int = getColumnIndexOrThrow(_stmt, "region_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfUrlizedName: Int = getColumnIndexOrThrow(_stmt, "urlizedName")
        val _columnIndexOfParentRegion: Int = getColumnIndexOrThrow(_stmt, "parent_region_id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsCoastal: Int = getColumnIndexOrThrow(_stmt, "isCoastal")
        val _result: RegionDB?
        if (_stmt.step()) {
          val _tmpRegionId: String
          _tmpRegionId = _stmt.getText(_columnIndexOfRegionId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpUrlizedName: String
          _tmpUrlizedName = _stmt.getText(_columnIndexOfUrlizedName)
          val _tmpParentRegion: String?
          if (_stmt.isNull(_columnIndexOfParentRegion)) {
            _tmpParentRegion = null
          } else {
            _tmpParentRegion = _stmt.getText(_columnIndexOfParentRegion)
          }
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpIsCoastal: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsCoastal)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsCoastal).toInt()
          }
          _tmpIsCoastal = _tmp?.let { it != 0 }
          _result = RegionDB(_tmpRegionId,_tmpName,_tmpUrlizedName,_tmpParentRegion,_tmpType,_tmpIsCoastal)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findById(id: String?): RegionDB? = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM RegionDB WHERE region_id = ? LIMIT 1")
    try {
      if (id == null) _stmt.bindNull(1) else _stmt.bindText(1, id)
      if (!_stmt.step()) null else {
        val _column = { name: String -> getColumnIndexOrThrow(_stmt, name) }
        RegionDB(_stmt.getText(_column("region_id")), _stmt.getText(_column("name")), _stmt.getText(_column("urlizedName")),
          _column("parent_region_id").let { if (_stmt.isNull(it)) null else _stmt.getText(it) },
          _stmt.getLong(_column("type")).toInt(),
          _column("isCoastal").let { if (_stmt.isNull(it)) null else _stmt.getLong(it) != 0L })
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object
}
