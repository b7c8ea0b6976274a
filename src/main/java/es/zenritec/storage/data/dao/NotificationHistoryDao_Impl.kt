/*
 * Maps NotificationHistoryDB entities to and from the NotificationHistoryDB table on top of a
 * RoomDatabase. Writes go through two reusable adapters. One issues INSERT OR IGNORE and the other
 * issues UPDATE OR ABORT keyed on id, and both bind the same eight columns in the same order.
 * Reads step through a prepared statement and rebuild entities column by column. Every method runs
 * its work through performBlocking or performSuspending, with writes asking for a transaction and
 * reads marked read-only. Both adapters and getAll share the Converters object, so updateTime text
 * written by formatDateTime must be readable by parseDateTime.
 */
package es.zenritec.storage.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.Converters
import es.zenritec.storage.data.model.NotificationHistoryDB
import java.time.ZonedDateTime

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class NotificationHistoryDao_Impl(
  private val __db: RoomDatabase,
) : NotificationHistoryDao() {
  /**
   * Converters is used as a single shared object, and its formatDateTime and parseDateTime turn
   * updateTime into stored text and back.
   */
  private val converters: Converters = Converters

  internal val insertAdapter: EntityInsertAdapter<NotificationHistoryDB> =
      object : EntityInsertAdapter<NotificationHistoryDB>() {
    // nullif turns an id of 0 into NULL, which SQLite replaces with a fresh rowid when id is an
    // integer primary key, while any other id is stored as given. With OR IGNORE a conflicting row
    // is skipped rather than raising an error, and Room then reports -1 as its id.
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `NotificationHistoryDB` (`id`,`type`,`isRead`,`title`,`level`,`uri`,`payload`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: NotificationHistoryDB) {
      // Placeholder indexes 1 to 8 follow the column list in createQuery, so adding or reordering
      // a column means changing both together.
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.type)
      // isRead is stored as an integer, 1 for true and 0 for false, which is what markAsRead,
      // markAsUnread and getUnreadCount work with.
      val _tmp: Int = if (entity.isRead) 1 else 0
      statement.bindLong(3, _tmp.toLong())
      statement.bindText(4, entity.title)
      val _tmpLevel: String? = entity.level
      // Nullable level, uri and payload bind SQL NULL rather than text when absent.
      if (_tmpLevel == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpLevel)
      }
      val _tmpUri: String? = entity.uri
      if (_tmpUri == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpUri)
      }
      val _tmpPayload: String? = entity.payload
      if (_tmpPayload == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpPayload)
      }
      converters.run { 
        statement.bindText(8, formatDateTime(entity.updateTime))
      }
    }
  }

  internal val updateAdapter: EntityDeleteOrUpdateAdapter<NotificationHistoryDB> =
      object : EntityDeleteOrUpdateAdapter<NotificationHistoryDB>() {
    // The id is both set and matched, so only an existing row with the entity's id is changed, and
    // otherwise nothing happens. OR ABORT makes a constraint failure throw and undoes this
    // statement.
    protected override fun createQuery(): String = "UPDATE OR ABORT `NotificationHistoryDB` SET `id` = ?,`type` = ?,`isRead` = ?,`title` = ?,`level` = ?,`uri` = ?,`payload` = ?,`updateTime` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: NotificationHistoryDB) {
      statement.bindLong(1, entity.id)
      statement.bindText(2, entity.type)
      val _tmp: Int = if (entity.isRead) 1 else 0
      statement.bindLong(3, _tmp.toLong())
      statement.bindText(4, entity.title)
      val _tmpLevel: String? = entity.level
      if (_tmpLevel == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpLevel)
      }
      val _tmpUri: String? = entity.uri
      if (_tmpUri == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpUri)
      }
      val _tmpPayload: String? = entity.payload
      if (_tmpPayload == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpPayload)
      }
      converters.run { 
        statement.bindText(8, formatDateTime(entity.updateTime))
      }
      // The WHERE clause matches on the entity's id
      statement.bindLong(9, entity.id)
    }
  }

  /**
   * Returns the new row id from insertAdapter, or -1 when OR IGNORE skipped the row. The arguments
   * false and true ask Room for a writable connection inside a transaction.
   */
  public override fun insert(obj: NotificationHistoryDB): Long = performBlocking(__db, false, true) { _connection ->
    val _result: Long = insertAdapter.insertAndReturnId(_connection, obj)
    _result
  }

  // Runs the base class implementation inside a write transaction
  public override fun upsert(obj: NotificationHistoryDB): Long = performBlocking(__db, false, true) { _ ->
    val _result: Long = super@NotificationHistoryDao_Impl.upsert(obj)
    _result
  }

  /**
   * Updates the row matching obj.id, and a missing row is not an error.
   */
  public override fun update(obj: NotificationHistoryDB): Unit = performBlocking(__db, false, true) { _connection ->
    updateAdapter.handle(_connection, obj)
  }

  /**
   * Deletes rows whose id equals the argument, and an unknown id changes nothing.
   */
  public override suspend fun deleteById(id: Long) {
    val _sql: String = "DELETE FROM NotificationHistoryDB WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even when step throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getAll(): List<NotificationHistoryDB> {
    val _sql: String = "SELECT * FROM NotificationHistoryDB ORDER BY updateTime DESC"
    // The arguments true and false request a read-only connection without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name because SELECT * fixes no positions here, and a missing
        // column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfPayload: Int = getColumnIndexOrThrow(_stmt, "payload")
        val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
        val _result: MutableList<NotificationHistoryDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: NotificationHistoryDB
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpIsRead: Boolean
          val _tmp: Int
          // Any nonzero stored value reads back as true.
          _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
          _tmpIsRead = _tmp != 0
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpLevel: String?
          if (_stmt.isNull(_columnIndexOfLevel)) {
            _tmpLevel = null
          } else {
            _tmpLevel = _stmt.getText(_columnIndexOfLevel)
          }
          val _tmpUri: String?
          if (_stmt.isNull(_columnIndexOfUri)) {
            _tmpUri = null
          } else {
            _tmpUri = _stmt.getText(_columnIndexOfUri)
          }
          val _tmpPayload: String?
          if (_stmt.isNull(_columnIndexOfPayload)) {
            _tmpPayload = null
          } else {
            _tmpPayload = _stmt.getText(_columnIndexOfPayload)
          }
          val _tmpUpdateTime: ZonedDateTime
          // updateTime must be present. A NULL column, or a null result from parseDateTime, makes
          // error() throw IllegalStateException, so one bad row fails the whole getAll call.
          val _tmpDate: String?
          if (_stmt.isNull(_columnIndexOfUpdateTime)) {
            _tmpDate = null
          } else {
            _tmpDate = _stmt.getText(_columnIndexOfUpdateTime)
          }
          val _tmp_1: ZonedDateTime?
          _tmp_1 = _tmpDate?.let { converters.parseDateTime(it) }
          if (_tmp_1 == null) {
            error("Expected DATE value to be non-null at 'updateTime', but it was null.")
          } else {
            _tmpUpdateTime = _tmp_1
          }
          // Constructor arguments are positional and must match NotificationHistoryDB's parameter
          // order.
          _item = NotificationHistoryDB(_tmpId,_tmpType,_tmpIsRead,_tmpTitle,_tmpLevel,_tmpUri,_tmpPayload,_tmpUpdateTime)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts every entity in one transaction and returns their ids in list order, with -1 for each
   * row skipped by OR IGNORE.
   */
  public override fun insertAllGetIds(obj: List<NotificationHistoryDB>): List<Long> = performBlocking(__db, false, true) { _connection ->
    val _result: List<Long> = insertAdapter.insertAndReturnIdsList(_connection, obj)
    _result
  }

  /**
   * Runs the UPDATE once per entity inside a single transaction, and entities with no matching id
   * are skipped without error.
   */
  public override fun updateAll(obj: ArrayList<NotificationHistoryDB>): Unit = performBlocking(__db, false, true) { _connection ->
    updateAdapter.handleMultiple(_connection, obj)
  }

  /**
   * The SQL is sized to the list. For example, three ids give IN (?,?,?), bound as indexes 1, 2
   * and 3 in iteration order.
   */
  public override suspend fun deleteByIds(list: ArrayList<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM NotificationHistoryDB WHERE id IN (")
    val _inputSize: Int = list.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      for (_item: Long in list) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      try {
        // A single step executes the delete, which returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets isRead to 1 for every listed id. Ids with no row are ignored, and rows that are already
   * read stay read.
   */
  public override suspend fun markAsRead(list: List<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE NotificationHistoryDB SET isRead = 1 WHERE id IN (")
    val _inputSize: Int = list.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Bind indexes start at 1 and advance once per id, matching the placeholders appended for
      // list.size.
      var _argIndex: Int = 1
      for (_item: Long in list) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Does the same as markAsRead but writes 0, so these rows count again in getUnreadCount.
   */
  public override suspend fun markAsUnread(list: ArrayList<Long>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE NotificationHistoryDB SET isRead = 0 WHERE id IN (")
    val _inputSize: Int = list.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      for (_item: Long in list) {
        _stmt.bindLong(_argIndex, _item)
        _argIndex++
      }
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * COUNT(*) yields one row even for an empty table, so the 0 fallback covers only a missing row.
   * The Long count is narrowed with toInt.
   */
  public override suspend fun getUnreadCount(): Int = performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM NotificationHistoryDB WHERE isRead = 0")
    try {
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  public companion object
}
