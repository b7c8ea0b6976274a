/*
 * Implements ConfigurationDao on a RoomDatabase by preparing and binding SQL on a connection.
 * Inserts and updates go through two adapters built once in init, and each public write wraps a
 * private overload that takes a connection inside performBlocking. The two key queries bind their
 * own statements inside performSuspending. Rows are matched on the key column throughout.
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
import es.zenritec.db.data.model.ConfigurationDB
import kotlin.reflect.KClass

@Suppress(
    "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName",
    "UNCHECKED_CAST", "LocalVariableName"
)
public class ConfigurationDao_Impl(
    __db: RoomDatabase,
) : ConfigurationDao() {
  private val db: RoomDatabase

  internal val __insertAdapterOfConfigurationDB: EntityInsertAdapter<ConfigurationDB>

  internal val __updateAdapterOfConfigurationDB: EntityDeleteOrUpdateAdapter<ConfigurationDB>
  init {
    this.db = __db
    this.__insertAdapterOfConfigurationDB = object : EntityInsertAdapter<ConfigurationDB>() {
      // OR IGNORE keeps an existing row and makes the insert report -1, the signal BaseDao.upsert
      // checks before updating.
      override fun createQuery(): String = "INSERT OR IGNORE INTO `ConfigurationDB` (`key`,`payload`) VALUES (?,?)"

      override fun bind(statement: SQLiteStatement, entity: ConfigurationDB) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.payload)
      }
    }
    this.__updateAdapterOfConfigurationDB = object : EntityDeleteOrUpdateAdapter<ConfigurationDB>() {
      // The key is bound both as the new value and in the WHERE clause, so it never changes; only
      // the payload is rewritten, and a key with no row updates nothing.
      override fun createQuery(): String = "UPDATE OR ABORT `ConfigurationDB` SET `key` = ?,`payload` = ? WHERE `key` = ?"

      override fun bind(statement: SQLiteStatement, entity: ConfigurationDB) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.payload)
        statement.bindText(3, entity.key)
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction, the same as every write method
   * below.
   */
  public override fun insert(obj: ConfigurationDB): Long = performBlocking(this.db, false, true) { _connection ->
    insert(obj, _connection)
  }

  public override fun insertAllGetIds(obj: List<ConfigurationDB>): List<Long> =
      performBlocking(this.db, false, true) { _connection -> insertAllGetIds(obj, _connection) }

  /**
   * Runs the inherited insert-then-update within a write transaction.
   */
  public override fun upsert(obj: ConfigurationDB): Long = performBlocking(this.db, false, true) { _ ->
    super@ConfigurationDao_Impl.upsert(obj)
  }

  public override fun update(obj: ConfigurationDB) {
    performBlocking(this.db, false, true) { _connection ->
        update(obj, _connection)
     }
  }

  public override fun updateAll(obj: ArrayList<ConfigurationDB>) {
    performBlocking(this.db, false, true) { _connection ->
        updateAll(obj, _connection)
     }
  }

  public override suspend fun findByKey(key: String): ConfigurationDB? {
    val _sql: String = "SELECT * FROM ConfigurationDB WHERE key=?"
    // Uses a read-only connection without a transaction; only the first matching row is read, and
    // null is returned when the key is absent.
    return performSuspending(db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, key)
      // Columns are located by name, so a missing column throws rather than reading the wrong
      // field.
      val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
      val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
      val _result: ConfigurationDB?
      if (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfKey)
        val _tmpPayload: String
        _tmpPayload = _stmt.getText(_columnIndexOfPayload)
        _result = ConfigurationDB(_tmpKey,_tmpPayload)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }
    }

  public override suspend fun deleteByKey(key: String) {
    val _sql: String = "DELETE FROM ConfigurationDB WHERE key=?"
    return performSuspending(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, key)
      // A single step runs the delete; an absent key removes nothing and raises no error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }
    }

  private fun insert(t: ConfigurationDB, _connection: SQLiteConnection): Long {
    // Returns the new row id, or -1 when OR IGNORE skipped the row.
    val _result: Long = __insertAdapterOfConfigurationDB.insertAndReturnId(_connection, t)
    return _result
  }

  private fun insertAllGetIds(objList: List<ConfigurationDB>, _connection: SQLiteConnection):
      List<Long> {
    // Ids are in the order of objList, which upsertAll relies on to match skipped rows back to
    // their objects.
    val _result: List<Long> = __insertAdapterOfConfigurationDB.insertAndReturnIdsList(_connection,
        objList)
    return _result
  }

  private fun update(t: ConfigurationDB, _connection: SQLiteConnection) {
    __updateAdapterOfConfigurationDB.handle(_connection, t)
  }

  private fun updateAll(objList: ArrayList<ConfigurationDB>, _connection: SQLiteConnection) {
    __updateAdapterOfConfigurationDB.handleMultiple(_connection, objList)
  }

  public companion object {
    /**
     * Both columns are bound as text, so no type converters are listed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
