/*
 * Room data access for StructureDB rows. Three statement adapters are built once in init. Each
 * turns an entity into a bound INSERT OR IGNORE, INSERT OR REPLACE or UPDATE statement. Each
 * method gets a connection through performBlocking or performSuspending, then either hands it to
 * an adapter or prepares its own SQL. Writes run with read-only off and a transaction on, and
 * reads run the other way round. Every prepared statement is closed in a finally block, so a bind
 * or step failure still releases it.
 */
package es.zenritec.db.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import es.zenritec.db.data.model.StructureDB

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class StructureDao_Impl(
  __db: RoomDatabase,
) : StructureDao() {
  /**
   * Every method passes this database to performBlocking or performSuspending to obtain its
   * connection.
   */
  private val __db: RoomDatabase

  /**
   * In this class only insertStructure uses it: a row that breaks a unique constraint is skipped
   * without an error.
   */
  internal val __insertIgnoreAdapter: EntityInsertAdapter<StructureDB>

  /**
   * Backs insert and insertAllGetIds: a conflicting existing row is deleted and the new one
   * written in its place.
   */
  internal val __insertReplaceAdapter: EntityInsertAdapter<StructureDB>

  /**
   * Backs update and updateAll; OR ABORT makes a constraint violation fail the statement with an
   * exception.
   */
  internal val __updateAdapter: EntityDeleteOrUpdateAdapter<StructureDB>

  init {
    this.__db = __db
    this.__insertIgnoreAdapter = object : EntityInsertAdapter<StructureDB>() {
      // nullif turns a bound id of 0 into NULL so the database can choose the key; any other id is
      // written as given. The poi_info column receives the entity's poiId.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `StructureDB` (`id`,`key`,`payload`,`poi_info`,`validTime`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StructureDB) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.key)
        statement.bindText(3, entity.payload)
        // A null poiId is stored as SQL NULL rather than as text, and the read methods map that
        // NULL back to null.
        if (entity.poiId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.poiId)
        }
        statement.bindLong(5, entity.validTime)
      }
    }
    this.__insertReplaceAdapter = object : EntityInsertAdapter<StructureDB>() {
      // Same bindings as the ignore adapter, including the 0-to-NULL id rule; only the conflict
      // clause differs.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `StructureDB` (`id`,`key`,`payload`,`poi_info`,`validTime`) VALUES (nullif(?, 0),?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StructureDB) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.key)
        statement.bindText(3, entity.payload)
        if (entity.poiId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.poiId)
        }
        statement.bindLong(5, entity.validTime)
      }
    }
    this.__updateAdapter = object : EntityDeleteOrUpdateAdapter<StructureDB>() {
      // The id is bound twice from entity.id, once at 1 for SET and once at 6 for WHERE. The row
      // is therefore matched by its id, and that id is rewritten unchanged.
      protected override fun createQuery(): String = "UPDATE OR ABORT `StructureDB` SET `id` = ?,`key` = ?,`payload` = ?,`poi_info` = ?,`validTime` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StructureDB) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.key)
        statement.bindText(3, entity.payload)
        if (entity.poiId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, entity.poiId)
        }
        statement.bindLong(5, entity.validTime)
        statement.bindLong(6, entity.id.toLong())
      }
    }
  }

  /**
   * Returns the row id reported for the written row; when the entity's id is 0, that is the newly
   * assigned key.
   */
  public override fun insert(obj: StructureDB): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = __insertReplaceAdapter.insertAndReturnId(_connection, obj)
    _result
  }

  /**
   * Returns one id per entity in input order, with all inserts sharing one transaction.
   */
  public override fun insertAllGetIds(obj: List<StructureDB>): List<Long> = performBlocking(__db, false, true) { _connection ->
    val _result: List<Long> = __insertReplaceAdapter.insertAndReturnIdsList(_connection, obj)
    _result
  }

  /**
   * The count of changed rows is discarded, so an entity whose id matches no row passes without
   * any signal.
   */
  public override fun update(obj: StructureDB) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapter.handle(_connection, obj)
    }
  }

  /**
   * Each entity is updated by its own id inside one transaction; a constraint failure on any of
   * them raises an exception.
   */
  public override fun updateAll(obj: ArrayList<StructureDB>) {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapter.handleMultiple(_connection, obj)
    }
  }

  /**
   * Writes the name argument into payload for the row whose id equals id and whose key is the
   * literal 'settings'. It reads no rows and returns nothing.
   */
  public override suspend fun findByIdAndName(id: String,
      name: String) {
    val _sql: String = "UPDATE StructureDB SET payload = ? WHERE id = ? AND key = 'settings'"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholders bind in SQL order: name fills payload first, then id fills the WHERE
        // clause.
        _stmt.bindText(_argIndex, name)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches the argument against the key column, not id, and returns every such row, or an empty
   * list when none match.
   */
  public override suspend fun findById(id: String): List<StructureDB> {
    val _sql: String = "SELECT * FROM StructureDB WHERE `key` = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        // Column positions are looked up by name once before stepping; a missing column throws
        // instead of reading the wrong field.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
        val _columnIndexOfPoiId: Int = getColumnIndexOrThrow(_stmt, "poi_info")
        val _columnIndexOfValidTime: Int = getColumnIndexOrThrow(_stmt, "validTime")
        val _result = mutableListOf<StructureDB>()
        // Each step advances one row until it returns false, building one StructureDB per row.
        while (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpPayload: String
          _tmpPayload = _stmt.getText(_columnIndexOfPayload)
          val _tmpPoiId: String?
          if (_stmt.isNull(_columnIndexOfPoiId)) {
            _tmpPoiId = null
          } else {
            _tmpPoiId = _stmt.getText(_columnIndexOfPoiId)
          }
          val _tmpValidTime: Long
          _tmpValidTime = _stmt.getLong(_columnIndexOfValidTime)
          _result.add(StructureDB(_tmpId,_tmpKey,_tmpPayload,_tmpPoiId,_tmpValidTime))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Binds poiId to poi_info and id to key, then returns only the first matching row, or null. With
   * no ORDER BY, SQLite decides which of several matches comes first.
   */
  public override suspend fun findByIdAndPoiId(id: String, poiId: String): StructureDB? {
    val _sql: String = "SELECT * FROM StructureDB WHERE poi_info = ? AND `key` = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, poiId)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
        val _columnIndexOfPoiId: Int = getColumnIndexOrThrow(_stmt, "poi_info")
        val _columnIndexOfValidTime: Int = getColumnIndexOrThrow(_stmt, "validTime")
        val _result: StructureDB?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpPayload: String
          _tmpPayload = _stmt.getText(_columnIndexOfPayload)
          val _tmpPoiId: String?
          if (_stmt.isNull(_columnIndexOfPoiId)) {
            _tmpPoiId = null
          } else {
            _tmpPoiId = _stmt.getText(_columnIndexOfPoiId)
          }
          val _tmpValidTime: Long
          _tmpValidTime = _stmt.getLong(_columnIndexOfValidTime)
          _result = StructureDB(_tmpId,_tmpKey,_tmpPayload,_tmpPoiId,_tmpValidTime)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Because it uses the ignore adapter, an entity that conflicts with an existing row leaves that
   * row untouched and raises no error.
   */
  public override suspend fun insertStructure(structure: StructureDB) {
    return performSuspending(__db, false, true) { _connection ->
      __insertIgnoreAdapter.insert(_connection, structure)
    }
  }

  /**
   * Removes rows whose poi_info and key both match; matching zero rows is not an error.
   */
  public suspend fun deleteByKeyAndPoiId(key: String, poiId: String) {
    val _sql: String = "DELETE FROM StructureDB WHERE poi_info = ? AND key = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, poiId)
        _argIndex = 2
        _stmt.bindText(_argIndex, key)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateById(id: String, payload: String) {
    // Runs as a write inside a transaction; the statement itself comes from DaoStatementFunction,
    // which is given payload, id and 1 in that order.
    performSuspending(__db, false, true, DaoStatementFunction(payload, id, 1))
  }

  /**
   * Sets payload on rows matching both key and poi_info; a null poiId is bound as SQL NULL.
   */
  public override suspend fun updateByIdAndPoiId(key: String, payload: String, poiId: String?) {
    val _sql: String = "UPDATE StructureDB SET payload = ? WHERE key = ? AND poi_info = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, payload)
        _argIndex = 2
        _stmt.bindText(_argIndex, key)
        _argIndex = 3
        if (poiId == null) _stmt.bindNull(_argIndex) else _stmt.bindText(_argIndex, poiId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
