/*
 * Implements RecentDao against a RoomDatabase, storing each RecentDB as an id, a createdAt time in
 * epoch milliseconds and a poi_id. One insert adapter writes rows. Each query prepares a
 * statement, binds poiId where needed, steps it and closes it. Writes run through
 * performSuspending in a transaction, and reads run on a read-only connection.
 */
package es.zenritec.storage.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.Converters
import es.zenritec.storage.data.model.RecentDB
import java.util.Date

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RecentDao_Impl(
  private val __db: RoomDatabase,
) : RecentDao {
  private val converters: Converters = Converters

  internal val insertAdapter: EntityInsertAdapter<RecentDB> = object : EntityInsertAdapter<RecentDB>() {
    // nullif turns an id of 0 into NULL so SQLite can assign a rowid for an integer primary key.
    // OR ABORT makes a constraint conflict throw out of insert.
    protected override fun createQuery(): String = "INSERT OR ABORT INTO `RecentDB` (`id`,`createdAt`,`poi_id`) VALUES (nullif(?, 0),?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: RecentDB) {
      statement.bindLong(1, entity.id)
      converters.run { 
        // Dates are stored as epoch milliseconds
        val _tmp: Date? = entity.createdAt
        // Date.time is already in milliseconds, so a Date one second after the epoch binds 1000.
        val _tmp_1: Long? = _tmp?.let { it.time.toLong() }
        // createdAt is non-null in RecentDB, so the NULL branch is never taken.
        if (_tmp_1 == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmp_1)
        }
      }
      statement.bindText(3, entity.poiId)
    }
  }

  public override suspend fun insert(item: RecentDB): Unit = performSuspending(__db, false, true) { _connection ->
    insertAdapter.insert(_connection, item)
  }

  public override suspend fun getByPoiId(poiId: String): RecentDB? {
    // Without ORDER BY, LIMIT 1 returns whichever matching row SQLite yields first when several
    // share a poi_id, and the method returns null when none match.
    val _sql: String = "SELECT * FROM RecentDB WHERE poi_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // poiId is bound before step runs the query, while the column lookups below only read the
        // result layout.
        _stmt.bindText(_argIndex, poiId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfPoiId: Int = getColumnIndexOrThrow(_stmt, "poi_id")
        val _result: RecentDB?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpCreatedAt: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          // createdAt is INTEGER NOT NULL in the schema, so the column always holds a value here.
          _tmpCreatedAt = Date(_tmp!!)
          val _tmpPoiId: String
          _tmpPoiId = _stmt.getText(_columnIndexOfPoiId)
          _result = RecentDB(_tmpId,_tmpCreatedAt,_tmpPoiId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByPoiId(poiId: String): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM RecentDB WHERE poi_id = ?"
    // use closes the statement whether step succeeds or throws, and every row with the given
    // poi_id is removed.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, poiId)
      _stmt.step()
    }
  }

  public override suspend fun getPoiIds(): List<String> {
    val _sql: String = "SELECT poi_id FROM RecentDB ORDER BY createdAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Index 0 is the only selected column, poi_id, so no name lookup is needed.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
