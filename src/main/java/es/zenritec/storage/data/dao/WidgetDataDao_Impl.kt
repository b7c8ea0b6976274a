/*
 * Reads and writes the WidgetDB table, where each row holds a widget's sizes, display flags, two
 * optional text payloads, warning counts and an optional warning date. Two adapters built in init
 * turn an entity into statement arguments: the insert adapter fills 16 positions, and the update
 * adapter fills 17, with widgetId repeated last as the WHERE key. Blocking entity methods pass a
 * block to performBlocking, while queries and column updates go through performSuspending, and
 * each prepares, binds, steps and closes its own statement. Booleans are stored as 1 or 0, null
 * strings as SQL NULL, and warningDate as text through Converters.
 */
package es.zenritec.storage.data.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.Converters
import es.zenritec.storage.data.model.WidgetDB
import java.time.ZonedDateTime

@Suppress("UNCHECKED_CAST")
@StabilityInferred(parameters = 0)
internal class WidgetDataDao_Impl(
  __db: RoomDatabase,
) : WidgetDataDao() {
  /**
   * This is the database every performBlocking and performSuspending call runs against. It is
   * assigned first in init, from the constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * The insert adapter is internal, so code outside this class in the module can run it directly
   * on a connection it already holds.
   */
  internal val __insertAdapterOfWidgetDB: EntityInsertAdapter<WidgetDB>

  /**
   * This converts warningDate in both directions. formatDateTime on write and parseDateTime on
   * read must stay inverses, or a stored date comes back different from the one that was saved.
   */
  private val __converters: Converters = Converters

  /**
   * The adapter's query here is only an UPDATE. Nothing in this class deletes through it.
   */
  internal val __deleteOrUpdateAdapterOfWidgetDB: EntityDeleteOrUpdateAdapter<WidgetDB>

  init {
    this.__db = __db
    this.__insertAdapterOfWidgetDB = object : EntityInsertAdapter<WidgetDB>() {
      // INSERT OR IGNORE means a row that breaks a constraint is skipped without an error, instead
      // of replacing the existing row. The column order here fixes bind positions 1 to 16.
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `WidgetDB` (`widgetId`,`rensavelId`,`width`,`height`,`lastUpdated`,`isTodayView`,`isClockEnabled`,`isGeoLocated`,`isTransparent`,`currentData`,`daysData`,`callDays`,`warningSeverity`,`warningsCount`,`warningsTypeCount`,`warningDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each bind position must match the column order in createQuery. Moving one column without
      // moving its bind would write the value into the wrong field.
      protected override fun bind(statement: SQLiteStatement, entity: WidgetDB) {
        statement.bindLong(1, entity.widgetId.toLong())
        // rensavelId is bound with no null check because the entity field is a non-null String.
        statement.bindText(2, entity.rensavelId)
        statement.bindLong(3, entity.width.toLong())
        statement.bindLong(4, entity.height.toLong())
        // lastUpdated is already a Long and is bound as is. The Int fields go through toLong().
        statement.bindLong(5, entity.lastUpdated)
        // Each Boolean is stored as 1 or 0. The read paths turn any nonzero value back into true.
        val _tmp: Int = if (entity.isTodayView) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isClockEnabled) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isGeoLocated) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isTransparent) 1 else 0
        statement.bindLong(9, _tmp_3.toLong())
        // A nullable text field binds SQL NULL when it is absent, so a null and an empty string
        // stay distinct in the table.
        val _tmp_4: String? = entity.currentData
        if (_tmp_4 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_4)
        }
        val _tmp_5: String? = entity.daysData
        if (_tmp_5 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_5)
        }
        val _tmp_6: Int = if (entity.callDays) 1 else 0
        statement.bindLong(12, _tmp_6.toLong())
        statement.bindLong(13, entity.warningSeverity.toLong())
        statement.bindLong(14, entity.warningsCount.toLong())
        statement.bindLong(15, entity.warningsTypeCount.toLong())
        val _tmpWarningDate: ZonedDateTime? = entity.warningDate
        // A null date binds NULL. Any other date is stored as the text from
        // Converters.formatDateTime.
        val _tmpWarningDate_1: String? = if (_tmpWarningDate == null) null else __converters.formatDateTime(_tmpWarningDate)
        if (_tmpWarningDate_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpWarningDate_1)
        }
      }
    }
    this.__deleteOrUpdateAdapterOfWidgetDB = object : EntityDeleteOrUpdateAdapter<WidgetDB>() {
      // UPDATE OR ABORT rewrites all 16 columns of the row whose widgetId matches. If no row has
      // that id, nothing changes. A constraint violation stops the statement and undoes its
      // changes.
      protected override fun createQuery(): String = "UPDATE OR ABORT `WidgetDB` SET `widgetId` = ?,`rensavelId` = ?,`width` = ?,`height` = ?,`lastUpdated` = ?,`isTodayView` = ?,`isClockEnabled` = ?,`isGeoLocated` = ?,`isTransparent` = ?,`currentData` = ?,`daysData` = ?,`callDays` = ?,`warningSeverity` = ?,`warningsCount` = ?,`warningsTypeCount` = ?,`warningDate` = ? WHERE `widgetId` = ?"

      // Positions 1 to 16 are bound exactly as in the insert adapter. Position 17 is the key used
      // by the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: WidgetDB) {
        statement.bindLong(1, entity.widgetId.toLong())
        statement.bindText(2, entity.rensavelId)
        statement.bindLong(3, entity.width.toLong())
        statement.bindLong(4, entity.height.toLong())
        statement.bindLong(5, entity.lastUpdated)
        val _tmp: Int = if (entity.isTodayView) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isClockEnabled) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isGeoLocated) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isTransparent) 1 else 0
        statement.bindLong(9, _tmp_3.toLong())
        val _tmp_4: String? = entity.currentData
        if (_tmp_4 == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmp_4)
        }
        val _tmp_5: String? = entity.daysData
        if (_tmp_5 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_5)
        }
        val _tmp_6: Int = if (entity.callDays) 1 else 0
        statement.bindLong(12, _tmp_6.toLong())
        statement.bindLong(13, entity.warningSeverity.toLong())
        statement.bindLong(14, entity.warningsCount.toLong())
        statement.bindLong(15, entity.warningsTypeCount.toLong())
        val _tmpWarningDate: ZonedDateTime? = entity.warningDate
        val _tmpWarningDate_1: String? = if (_tmpWarningDate == null) null else __converters.formatDateTime(_tmpWarningDate)
        if (_tmpWarningDate_1 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpWarningDate_1)
        }
        // Because widgetId is both set and matched, the updated row keeps its id. An update cannot
        // move a row to a different key.
        statement.bindLong(17, entity.widgetId.toLong())
      }
    }
  }

  /**
   * The flags ask for a writable connection inside a transaction. The result is the row id
   * reported by insertAndReturnId.
   */
  public override fun insert(obj: WidgetDB): Long = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfWidgetDB.insertAndReturnId(_connection, obj)
  }

  /**
   * Returns one id per input entity, in input order. An empty list gives an empty result.
   */
  public override fun insertAllGetIds(obj: List<WidgetDB>): List<Long> = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfWidgetDB.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * The block ignores the connection it is given. It calls WidgetDataDao's own upsert from inside
   * performBlocking, so whatever that upsert runs happens within this call.
   */
  public override fun upsert(obj: WidgetDB): Long = performBlocking(__db, false, true) { _ ->
    super@WidgetDataDao_Impl.upsert(obj)
  }

  public override fun update(obj: WidgetDB): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteOrUpdateAdapterOfWidgetDB.handle(_connection, obj)
  }

  /**
   * handleMultiple runs the same UPDATE once for each entity in the list.
   */
  public override fun updateAll(obj: ArrayList<WidgetDB>): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteOrUpdateAdapterOfWidgetDB.handleMultiple(_connection, obj)
  }

  /**
   * Returns every row of the table as a WidgetDB list. An empty table gives an empty list, not
   * null.
   */
  public override suspend fun getAll(): List<WidgetDB> {
    val _sql: String = "SELECT * FROM WidgetDB"
    // The flags open a read-only connection without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name rather than position, so SELECT * keeps working if the column
        // order changes. A renamed or missing column makes getColumnIndexOrThrow throw here.
        val _columnIndexOfWidgetId: Int = getColumnIndexOrThrow(_stmt, "widgetId")
        val _columnIndexOfRensavelId: Int = getColumnIndexOrThrow(_stmt, "rensavelId")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfIsTodayView: Int = getColumnIndexOrThrow(_stmt, "isTodayView")
        val _columnIndexOfIsClockEnabled: Int = getColumnIndexOrThrow(_stmt, "isClockEnabled")
        val _columnIndexOfIsGeoLocated: Int = getColumnIndexOrThrow(_stmt, "isGeoLocated")
        val _columnIndexOfIsTransparent: Int = getColumnIndexOrThrow(_stmt, "isTransparent")
        val _columnIndexOfCurrentData: Int = getColumnIndexOrThrow(_stmt, "currentData")
        val _columnIndexOfDaysData: Int = getColumnIndexOrThrow(_stmt, "daysData")
        val _columnIndexOfCallDays: Int = getColumnIndexOrThrow(_stmt, "callDays")
        val _columnIndexOfWarningSeverity: Int = getColumnIndexOrThrow(_stmt, "warningSeverity")
        val _columnIndexOfWarningsCount: Int = getColumnIndexOrThrow(_stmt, "warningsCount")
        val _columnIndexOfWarningsTypeCount: Int = getColumnIndexOrThrow(_stmt, "warningsTypeCount")
        val _columnIndexOfWarningDate: Int = getColumnIndexOrThrow(_stmt, "warningDate")
        val _result: MutableList<WidgetDB> = mutableListOf()
        // step() returns true once per row, and each pass adds one WidgetDB. The loop ends when
        // step() returns false.
        while (_stmt.step()) {
          val _item: WidgetDB
          val _tmpWidgetId: Int
          // Integer columns are read as Long and narrowed with toInt(). A stored 4294967297 would
          // come back as 1.
          _tmpWidgetId = _stmt.getLong(_columnIndexOfWidgetId).toInt()
          val _tmpRensavelId: String
          // getText is called without an isNull check because rensavelId is non-null in both
          // WidgetDB and the insert bind.
          _tmpRensavelId = _stmt.getText(_columnIndexOfRensavelId)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpIsTodayView: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsTodayView).toInt()
          // Any nonzero value reads as true: a stored 1 or 2 gives true, and only 0 gives false.
          _tmpIsTodayView = _tmp != 0
          val _tmpIsClockEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsClockEnabled).toInt()
          _tmpIsClockEnabled = _tmp_1 != 0
          val _tmpIsGeoLocated: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsGeoLocated).toInt()
          _tmpIsGeoLocated = _tmp_2 != 0
          val _tmpIsTransparent: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsTransparent).toInt()
          _tmpIsTransparent = _tmp_3 != 0
          val _tmpCurrentData: String?
          if (_stmt.isNull(_columnIndexOfCurrentData)) {
            _tmpCurrentData = null
          } else {
            _tmpCurrentData = _stmt.getText(_columnIndexOfCurrentData)
          }
          val _tmpDaysData: String?
          if (_stmt.isNull(_columnIndexOfDaysData)) {
            _tmpDaysData = null
          } else {
            _tmpDaysData = _stmt.getText(_columnIndexOfDaysData)
          }
          val _tmpCallDays: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfCallDays).toInt()
          _tmpCallDays = _tmp_4 != 0
          val _tmpWarningSeverity: Int
          _tmpWarningSeverity = _stmt.getLong(_columnIndexOfWarningSeverity).toInt()
          val _tmpWarningsCount: Int
          _tmpWarningsCount = _stmt.getLong(_columnIndexOfWarningsCount).toInt()
          val _tmpWarningsTypeCount: Int
          _tmpWarningsTypeCount = _stmt.getLong(_columnIndexOfWarningsTypeCount).toInt()
          val _tmpWarningDate: ZonedDateTime?
          val _tmpWarningDate_1: String?
          if (_stmt.isNull(_columnIndexOfWarningDate)) {
            _tmpWarningDate_1 = null
          } else {
            _tmpWarningDate_1 = _stmt.getText(_columnIndexOfWarningDate)
          }
          // The text is parsed back to a ZonedDateTime only when the column held a value. A NULL
          // column stays null.
          _tmpWarningDate = if (_tmpWarningDate_1 == null) null else __converters.parseDateTime(_tmpWarningDate_1)
          // The constructor arguments are positional and must follow WidgetDB's parameter order.
          _item = es.zenritec.storage.data.model.WidgetDB(_tmpWidgetId, _tmpRensavelId, _tmpWidth,
              _tmpHeight, _tmpLastUpdated, _tmpIsTodayView, _tmpIsClockEnabled, _tmpIsGeoLocated,
              _tmpIsTransparent, _tmpCurrentData, _tmpDaysData, _tmpCallDays, _tmpWarningSeverity,
              _tmpWarningsCount, _tmpWarningsTypeCount, _tmpWarningDate)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed whether the mapping finishes or throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row with this widgetId, or null when there is none.
   */
  public override suspend fun getById(widgetId: Int): WidgetDB? {
    val _sql: String = "SELECT * FROM WidgetDB WHERE widgetId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is bound to the single placeholder before any row is read.
        _stmt.bindLong(_argIndex, widgetId.toLong())
        val _columnIndexOfWidgetId: Int = getColumnIndexOrThrow(_stmt, "widgetId")
        val _columnIndexOfRensavelId: Int = getColumnIndexOrThrow(_stmt, "rensavelId")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfIsTodayView: Int = getColumnIndexOrThrow(_stmt, "isTodayView")
        val _columnIndexOfIsClockEnabled: Int = getColumnIndexOrThrow(_stmt, "isClockEnabled")
        val _columnIndexOfIsGeoLocated: Int = getColumnIndexOrThrow(_stmt, "isGeoLocated")
        val _columnIndexOfIsTransparent: Int = getColumnIndexOrThrow(_stmt, "isTransparent")
        val _columnIndexOfCurrentData: Int = getColumnIndexOrThrow(_stmt, "currentData")
        val _columnIndexOfDaysData: Int = getColumnIndexOrThrow(_stmt, "daysData")
        val _columnIndexOfCallDays: Int = getColumnIndexOrThrow(_stmt, "callDays")
        val _columnIndexOfWarningSeverity: Int = getColumnIndexOrThrow(_stmt, "warningSeverity")
        val _columnIndexOfWarningsCount: Int = getColumnIndexOrThrow(_stmt, "warningsCount")
        val _columnIndexOfWarningsTypeCount: Int = getColumnIndexOrThrow(_stmt, "warningsTypeCount")
        val _columnIndexOfWarningDate: Int = getColumnIndexOrThrow(_stmt, "warningDate")
        val _result: WidgetDB?
        if (_stmt.step()) {
          val _tmpWidgetId: Int
          _tmpWidgetId = _stmt.getLong(_columnIndexOfWidgetId).toInt()
          val _tmpRensavelId: String
          _tmpRensavelId = _stmt.getText(_columnIndexOfRensavelId)
          val _tmpWidth: Int
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpHeight: Int
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpLastUpdated: Long
          _tmpLastUpdated = _stmt.getLong(_columnIndexOfLastUpdated)
          val _tmpIsTodayView: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsTodayView).toInt()
          _tmpIsTodayView = _tmp != 0
          val _tmpIsClockEnabled: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsClockEnabled).toInt()
          _tmpIsClockEnabled = _tmp_1 != 0
          val _tmpIsGeoLocated: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsGeoLocated).toInt()
          _tmpIsGeoLocated = _tmp_2 != 0
          val _tmpIsTransparent: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsTransparent).toInt()
          _tmpIsTransparent = _tmp_3 != 0
          val _tmpCurrentData: String?
          if (_stmt.isNull(_columnIndexOfCurrentData)) {
            _tmpCurrentData = null
          } else {
            _tmpCurrentData = _stmt.getText(_columnIndexOfCurrentData)
          }
          val _tmpDaysData: String?
          if (_stmt.isNull(_columnIndexOfDaysData)) {
            _tmpDaysData = null
          } else {
            _tmpDaysData = _stmt.getText(_columnIndexOfDaysData)
          }
          val _tmpCallDays: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfCallDays).toInt()
          _tmpCallDays = _tmp_4 != 0
          val _tmpWarningSeverity: Int
          _tmpWarningSeverity = _stmt.getLong(_columnIndexOfWarningSeverity).toInt()
          val _tmpWarningsCount: Int
          _tmpWarningsCount = _stmt.getLong(_columnIndexOfWarningsCount).toInt()
          val _tmpWarningsTypeCount: Int
          _tmpWarningsTypeCount = _stmt.getLong(_columnIndexOfWarningsTypeCount).toInt()
          val _tmpWarningDate: ZonedDateTime?
          val _tmpWarningDate_1: String?
          if (_stmt.isNull(_columnIndexOfWarningDate)) {
            _tmpWarningDate_1 = null
          } else {
            _tmpWarningDate_1 = _stmt.getText(_columnIndexOfWarningDate)
          }
          _tmpWarningDate = if (_tmpWarningDate_1 == null) null else __converters.parseDateTime(_tmpWarningDate_1)
          _result = es.zenritec.storage.data.model.WidgetDB(_tmpWidgetId, _tmpRensavelId, _tmpWidth,
              _tmpHeight, _tmpLastUpdated, _tmpIsTodayView, _tmpIsClockEnabled, _tmpIsGeoLocated,
              _tmpIsTransparent, _tmpCurrentData, _tmpDaysData, _tmpCallDays, _tmpWarningSeverity,
              _tmpWarningsCount, _tmpWarningsTypeCount, _tmpWarningDate)
        } else {
          // With no matching row, the method returns null and does not throw.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes on a writable connection inside a transaction. An id with no row deletes nothing and
   * raises no error.
   */
  public override suspend fun deleteById(widgetId: Int): Unit {
    val _sql: String = "DELETE FROM WidgetDB WHERE widgetId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, widgetId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes only currentData, rensavelId and lastUpdated. If widgetId has no row, this does
   * nothing and does not insert one.
   */
  public override suspend fun updateContent(
    widgetId: Int,
    currentData: String,
    rensavelId: String,
    lastUpdated: Long,
  ): Unit {
    // The binds follow the placeholder order in this SQL: currentData is 1, rensavelId 2,
    // lastUpdated 3 and widgetId 4.
    val _sql: String = "UPDATE WidgetDB SET currentData = ?, rensavelId = ?, lastUpdated = ? WHERE widgetId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, currentData)
        _argIndex = 2
        _stmt.bindText(_argIndex, rensavelId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, lastUpdated)
        _argIndex = 4
        _stmt.bindLong(_argIndex, widgetId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateTime(
    widgetId: Int,
    daysData: String,
    lastUpdated: Long,
  ): Unit {
    // Only daysData and lastUpdated change. An unknown widgetId updates no row and is not
    // inserted.
    val _sql: String = "UPDATE WidgetDB SET daysData = ?, lastUpdated = ? WHERE widgetId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, daysData)
        _argIndex = 2
        _stmt.bindLong(_argIndex, lastUpdated)
        _argIndex = 3
        _stmt.bindLong(_argIndex, widgetId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateSchedule(
    widgetId: Int,
    warningSeverity: Int,
    warningDate: ZonedDateTime?,
    warningsTypeCount: Int,
    warningsCount: Int,
  ): Unit {
    // The SQL order differs from the parameter order: warningsCount binds first and
    // warningSeverity second, although the parameter list has warningSeverity first. Each bind
    // must follow this SQL, not the signature.
    val _sql: String = "UPDATE WidgetDB SET warningsCount = ?, warningSeverity = ?, warningDate = ?, warningsTypeCount = ? WHERE widgetId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, warningsCount.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, warningSeverity.toLong())
        _argIndex = 3
        // A null warningDate writes NULL and clears any date stored before.
        val _tmpWarningDate: String? = if (warningDate == null) null else __converters.formatDateTime(warningDate)
        if (_tmpWarningDate == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmpWarningDate)
        }
        _argIndex = 4
        _stmt.bindLong(_argIndex, warningsTypeCount.toLong())
        _argIndex = 5
        _stmt.bindLong(_argIndex, widgetId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets only width. Height and every other column keep their stored values, and an unknown
   * widgetId changes nothing.
   */
  public override suspend fun updateStatus(widgetId: Int, width: Int): Unit {
    val _sql: String = "UPDATE WidgetDB SET width = ? WHERE widgetId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, width.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, widgetId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
