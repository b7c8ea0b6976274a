/*
 * Persists DayForecastDB rows through Room's SQLite connection API. Two statement adapters turn an
 * entity into the 30 positional parameters of an insert or an update, and a query loop turns
 * result rows back into entities. Each write method runs through performBlocking as a read-write
 * transaction, while getById runs read-only without a transaction. The shared Converters object
 * handles the date and the iconList, and nullable Booleans become 1/0 integers inline. Bind order
 * must follow each SQL column list exactly, whereas reads find columns by name.
 */
package es.zenritec.db.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.Converters
import es.zenritec.db.data.model.DayForecastDB
import java.time.ZonedDateTime
import kotlin.reflect.KClass

@Suppress(names = ["RemoveRedundantQualifierName", "UNCHECKED_CAST", "DEPRECATION"])
public class DayForecastDao_Impl(
  __db: RoomDatabase,
) : DayForecastDao() {
  /**
   * Database whose connection every method borrows through performBlocking; assigned once in init
   * from the constructor argument.
   */
  private val __db: RoomDatabase

  /**
   * Holds the Converters object itself, so writes and reads convert dates and icon lists through
   * the same object.
   */
  private val __converters: Converters = Converters

  /**
   * Built in init and used by insert and insertAllGetIds; internal visibility lets other code in
   * this module reach it.
   */
  internal val __insertAdapterOfDayForecastDB: EntityInsertAdapter<DayForecastDB>

  /**
   * Built in init and used by update and updateAll, which match rows on id.
   */
  internal val __updateAdapterOfDayForecastDB: EntityDeleteOrUpdateAdapter<DayForecastDB>
  init {
    this.__db = __db
    // Parameters 1 to 30 are bound in the same order as the column list in the query below.
    // Adding, removing or reordering a column means changing both together, or values land in the
    // wrong columns.
    this.__insertAdapterOfDayForecastDB = object : EntityInsertAdapter<DayForecastDB>() {
      // nullif(?, 0) turns an id of 0 into NULL so the database assigns the key, while any other
      // id is stored as given. OR IGNORE skips a row that conflicts with an existing key or
      // constraint instead of throwing, so inserting the same nonzero id twice leaves the first
      // row unchanged.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `DayForecastDB` (`id`,`date`,`iconList`,`maxTemperature`,`minTemperature`,`cloudiness`,`windDirection`,`windSpeed`,`rain`,`snow`,`precipitationProb`,`thunderProb`,`precipitationType`,`precipitationIntensity`,`precipitationText`,`airPressure`,`maxUv`,`timeZone`,`sunriseStartTime`,`sunriseEndTime`,`sunsetStartTime`,`sunsetEndTime`,`isPermanentDay`,`isPermanentNight`,`moonTitle`,`moonIcon`,`height_info`,`waveLevel`,`waterTemperature`,`validTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Called by the adapter for each entity before the statement runs. Each nullable field binds
      // NULL when absent, so a missing reading is stored as SQL NULL rather than as a default such
      // as 0.
      protected override fun bind(statement: SQLiteStatement, entity: DayForecastDB) {
        statement.bindLong(1, entity.id.toLong())
        // The date is non-null and always goes through formatDateTime. getById parses the text
        // back with parseDateTime, so the two conversions must stay inverse to each other.
        statement.bindText(2, __converters.formatDateTime(entity.date))
        // toJson may return null, and in that case column 3 is bound as NULL.
        val _tmp_1: String? = __converters.toJson(entity.iconList)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        val _tmpMaxTemperature: Int? = entity.maxTemperature
        if (_tmpMaxTemperature == null) {
          statement.bindNull(4)
        } else {
          // Int fields are widened to Long because SQLite integer binding takes 64-bit values; the
          // widening is exact, so -5 binds as -5L.
          statement.bindLong(4, _tmpMaxTemperature.toLong())
        }
        val _tmpMinTemperature: Int? = entity.minTemperature
        if (_tmpMinTemperature == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpMinTemperature.toLong())
        }
        val _tmpCloudiness: Int? = entity.cloudiness
        if (_tmpCloudiness == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCloudiness.toLong())
        }
        val _tmpWindDirection: String? = entity.windDirection
        if (_tmpWindDirection == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpWindDirection)
        }
        val _tmpWindSpeed: String? = entity.windSpeed
        if (_tmpWindSpeed == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpWindSpeed)
        }
        val _tmpRain: Float? = entity.rain
        if (_tmpRain == null) {
          statement.bindNull(9)
        } else {
          // Float is widened to Double for binding, and the widening is exact. For example, 0.1f
          // is stored as 0.10000000149011612 and narrows back to exactly 0.1f when read.
          statement.bindDouble(9, _tmpRain.toDouble())
        }
        val _tmpSnow: Float? = entity.snow
        if (_tmpSnow == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpSnow.toDouble())
        }
        val _tmpPrecipitationProb: Int? = entity.precipitationProb
        if (_tmpPrecipitationProb == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpPrecipitationProb.toLong())
        }
        val _tmpThunderProb: Int? = entity.thunderProb
        if (_tmpThunderProb == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpThunderProb.toLong())
        }
        val _tmpPrecipitationType: String? = entity.precipitationType
        if (_tmpPrecipitationType == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPrecipitationType)
        }
        val _tmpPrecipitationIntensity: String? = entity.precipitationIntensity
        if (_tmpPrecipitationIntensity == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpPrecipitationIntensity)
        }
        val _tmpPrecipitationText: String? = entity.precipitationText
        if (_tmpPrecipitationText == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPrecipitationText)
        }
        val _tmpAirPressure: Int? = entity.airPressure
        if (_tmpAirPressure == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpAirPressure.toLong())
        }
        val _tmpMaxUv: Int? = entity.maxUv
        if (_tmpMaxUv == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpMaxUv.toLong())
        }
        // timeZone is non-null and is bound as text with no null branch.
        statement.bindText(18, entity.timeZone)
        val _tmpSunriseStartTime: String? = entity.sunriseStartTime
        if (_tmpSunriseStartTime == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpSunriseStartTime)
        }
        val _tmpSunriseEndTime: String? = entity.sunriseEndTime
        if (_tmpSunriseEndTime == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpSunriseEndTime)
        }
        val _tmpSunsetStartTime: String? = entity.sunsetStartTime
        if (_tmpSunsetStartTime == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpSunsetStartTime)
        }
        val _tmpSunsetEndTime: String? = entity.sunsetEndTime
        if (_tmpSunsetEndTime == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpSunsetEndTime)
        }
        // A nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and null
        // becomes NULL, so the column keeps three distinct states.
        val _tmp_2: Int? = entity.isPermanentDay?.let{ if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmp_2.toLong())
        }
        val _tmp_3: Int? = entity.isPermanentNight?.let{ if (it) 1 else 0 }
        if (_tmp_3 == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmp_3.toLong())
        }
        val _tmpMoonTitle: String? = entity.moonTitle
        if (_tmpMoonTitle == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpMoonTitle)
        }
        val _tmpMoonIcon: String? = entity.moonIcon
        if (_tmpMoonIcon == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpMoonIcon)
        }
        // heightId is a non-null Long bound directly to height_info, the column that getById
        // filters on.
        statement.bindLong(27, entity.heightId)
        val _tmpWaveLevel: String? = entity.waveLevel
        if (_tmpWaveLevel == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpWaveLevel)
        }
        val _tmpWaterTemperature: Int? = entity.waterTemperature
        if (_tmpWaterTemperature == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpWaterTemperature.toLong())
        }
        // validTime is bound as a Long, and getById reads it back with getLong.
        statement.bindLong(30, entity.validTime.toLong())
      }
    }
    // Binds the same 30 values in the same order as the insert adapter, plus one more for the
    // WHERE clause.
    this.__updateAdapterOfDayForecastDB = object : EntityDeleteOrUpdateAdapter<DayForecastDB>() {
      // The row to change is found by id through parameter 31, and SET also rewrites id with the
      // same value. OR ABORT makes a constraint violation fail the statement and throw instead of
      // skipping. An entity whose id matches no row changes nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DayForecastDB` SET `id` = ?,`date` = ?,`iconList` = ?,`maxTemperature` = ?,`minTemperature` = ?,`cloudiness` = ?,`windDirection` = ?,`windSpeed` = ?,`rain` = ?,`snow` = ?,`precipitationProb` = ?,`thunderProb` = ?,`precipitationType` = ?,`precipitationIntensity` = ?,`precipitationText` = ?,`airPressure` = ?,`maxUv` = ?,`timeZone` = ?,`sunriseStartTime` = ?,`sunriseEndTime` = ?,`sunsetStartTime` = ?,`sunsetEndTime` = ?,`isPermanentDay` = ?,`isPermanentNight` = ?,`moonTitle` = ?,`moonIcon` = ?,`height_info` = ?,`waveLevel` = ?,`waterTemperature` = ?,`validTime` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DayForecastDB) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, __converters.formatDateTime(entity.date))
        val _tmp_1: String? = __converters.toJson(entity.iconList)
        if (_tmp_1 == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmp_1)
        }
        val _tmpMaxTemperature: Int? = entity.maxTemperature
        if (_tmpMaxTemperature == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpMaxTemperature.toLong())
        }
        val _tmpMinTemperature: Int? = entity.minTemperature
        if (_tmpMinTemperature == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpMinTemperature.toLong())
        }
        val _tmpCloudiness: Int? = entity.cloudiness
        if (_tmpCloudiness == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpCloudiness.toLong())
        }
        val _tmpWindDirection: String? = entity.windDirection
        if (_tmpWindDirection == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpWindDirection)
        }
        val _tmpWindSpeed: String? = entity.windSpeed
        if (_tmpWindSpeed == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpWindSpeed)
        }
        val _tmpRain: Float? = entity.rain
        if (_tmpRain == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpRain.toDouble())
        }
        val _tmpSnow: Float? = entity.snow
        if (_tmpSnow == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpSnow.toDouble())
        }
        val _tmpPrecipitationProb: Int? = entity.precipitationProb
        if (_tmpPrecipitationProb == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpPrecipitationProb.toLong())
        }
        val _tmpThunderProb: Int? = entity.thunderProb
        if (_tmpThunderProb == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpThunderProb.toLong())
        }
        val _tmpPrecipitationType: String? = entity.precipitationType
        if (_tmpPrecipitationType == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPrecipitationType)
        }
        val _tmpPrecipitationIntensity: String? = entity.precipitationIntensity
        if (_tmpPrecipitationIntensity == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpPrecipitationIntensity)
        }
        val _tmpPrecipitationText: String? = entity.precipitationText
        if (_tmpPrecipitationText == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPrecipitationText)
        }
        val _tmpAirPressure: Int? = entity.airPressure
        if (_tmpAirPressure == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpAirPressure.toLong())
        }
        val _tmpMaxUv: Int? = entity.maxUv
        if (_tmpMaxUv == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpMaxUv.toLong())
        }
        statement.bindText(18, entity.timeZone)
        val _tmpSunriseStartTime: String? = entity.sunriseStartTime
        if (_tmpSunriseStartTime == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpSunriseStartTime)
        }
        val _tmpSunriseEndTime: String? = entity.sunriseEndTime
        if (_tmpSunriseEndTime == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpSunriseEndTime)
        }
        val _tmpSunsetStartTime: String? = entity.sunsetStartTime
        if (_tmpSunsetStartTime == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpSunsetStartTime)
        }
        val _tmpSunsetEndTime: String? = entity.sunsetEndTime
        if (_tmpSunsetEndTime == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpSunsetEndTime)
        }
        val _tmp_2: Int? = entity.isPermanentDay?.let{ if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmp_2.toLong())
        }
        val _tmp_3: Int? = entity.isPermanentNight?.let{ if (it) 1 else 0 }
        if (_tmp_3 == null) {
          statement.bindNull(24)
        } else {
          statement.bindLong(24, _tmp_3.toLong())
        }
        val _tmpMoonTitle: String? = entity.moonTitle
        if (_tmpMoonTitle == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpMoonTitle)
        }
        val _tmpMoonIcon: String? = entity.moonIcon
        if (_tmpMoonIcon == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpMoonIcon)
        }
        statement.bindLong(27, entity.heightId)
        val _tmpWaveLevel: String? = entity.waveLevel
        if (_tmpWaveLevel == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpWaveLevel)
        }
        val _tmpWaterTemperature: Int? = entity.waterTemperature
        if (_tmpWaterTemperature == null) {
          statement.bindNull(29)
        } else {
          statement.bindLong(29, _tmpWaterTemperature.toLong())
        }
        statement.bindLong(30, entity.validTime.toLong())
        // Binds the WHERE id. Parameter 1 uses the same entity.id, so the row keeps its key.
        statement.bindLong(31, entity.id.toLong())
      }
    }
  }

  /**
   * Wraps the inherited insertList in one read-write transaction (isReadOnly false, inTransaction
   * true). Whatever it writes commits together, or rolls back together if it throws.
   */
  public override fun insertList(objList: List<DayForecastDB>) {
    performBlocking(__db, false, true, boolean@ { _connection ->
      super.insertList(objList)
    })
  }

  /**
   * Inserts one entity in a write transaction and returns the row id that the insert adapter
   * reports for it.
   */
  public override fun insert(obj: DayForecastDB): Long = performBlocking(__db,
      false, true, long@ { _connection ->
    __insertAdapterOfDayForecastDB.insertAndReturnId(_connection, obj)
  })

  /**
   * Inserts the whole list in one transaction and returns one id per entity, in input order.
   */
  public override fun insertAllGetIds(obj: List<DayForecastDB>): List<Long> =
      performBlocking(__db, false, true, long@ { _connection ->
    __insertAdapterOfDayForecastDB.insertAndReturnIdsList(_connection, obj)
  })

  /**
   * Updates the row with the entity's id in a write transaction. The lambda yields the adapter's
   * changed-row count, which this method drops.
   */
  public override fun update(obj: DayForecastDB) {
    performBlocking(__db, false, true, int@ { _connection ->
      __updateAdapterOfDayForecastDB.handle(_connection, obj)
    })
  }

  /**
   * Applies the update adapter to every element inside a single transaction, so a row that throws
   * rolls back the updates made before it.
   */
  public override fun updateAll(obj: ArrayList<DayForecastDB>) {
    performBlocking(__db, false, true, int@ { _connection ->
      __updateAdapterOfDayForecastDB.handleMultiple(_connection, obj)
    })
  }

  /**
   * Deletes the row with this id. An id with no matching row deletes nothing and raises no error.
   */
  public override fun deleteById(id: Long) {
    val _sql: String = "DELETE FROM DayForecastDB WHERE id = ?"
    // The statement is prepared on the connection borrowed for this transaction. The finally block
    // closes it even when step throws.
    performBlocking(__db, false, true, int@ { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        // step() executes the DELETE; its Boolean result is ignored because a DELETE returns no
        // rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    })
  }

  /**
   * Returns all forecasts whose height_info equals heightId, ordered by the date column ascending.
   * When nothing matches, the list is empty.
   */
  public override fun getById(heightId: Long): List<DayForecastDB> {
    // The date column holds formatDateTime text, so ORDER BY compares strings. That order is
    // chronological only if the text format sorts that way.
    val _sql: String =
        "SELECT * FROM DayForecastDB WHERE DayForecastDB.height_info  = ? ORDER BY date ASC"
    // Runs read-only (true) and outside a transaction (false), because a single SELECT needs no
    // grouping of writes.
    return performBlocking(__db, true, false, list@ { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, heightId)
        // Columns are looked up by name in the SELECT * result, so the table's physical column
        // order does not matter. A missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfIconList: Int = getColumnIndexOrThrow(_stmt, "iconList")
        val _columnIndexOfMaxTemperature: Int = getColumnIndexOrThrow(_stmt, "maxTemperature")
        val _columnIndexOfMinTemperature: Int = getColumnIndexOrThrow(_stmt, "minTemperature")
        val _columnIndexOfCloudiness: Int = getColumnIndexOrThrow(_stmt, "cloudiness")
        val _columnIndexOfWindDirection: Int = getColumnIndexOrThrow(_stmt, "windDirection")
        val _columnIndexOfWindSpeed: Int = getColumnIndexOrThrow(_stmt, "windSpeed")
        val _columnIndexOfRain: Int = getColumnIndexOrThrow(_stmt, "rain")
        val _columnIndexOfSnow: Int = getColumnIndexOrThrow(_stmt, "snow")
        val _columnIndexOfPrecipitationProbability: Int = getColumnIndexOrThrow(_stmt,
            "precipitationProb")
        val _columnIndexOfThunderProbability: Int = getColumnIndexOrThrow(_stmt, "thunderProb")
        val _columnIndexOfPrecipitationType: Int = getColumnIndexOrThrow(_stmt, "precipitationType")
        val _columnIndexOfPrecipitationIntensity: Int = getColumnIndexOrThrow(_stmt,
            "precipitationIntensity")
        val _columnIndexOfPrecipitationText: Int = getColumnIndexOrThrow(_stmt, "precipitationText")
        val _columnIndexOfAirPressure: Int = getColumnIndexOrThrow(_stmt, "airPressure")
        val _columnIndexOfMaxUv: Int = getColumnIndexOrThrow(_stmt, "maxUv")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
        val _columnIndexOfSunriseStartTime: Int = getColumnIndexOrThrow(_stmt, "sunriseStartTime")
        val _columnIndexOfSunriseEndTime: Int = getColumnIndexOrThrow(_stmt, "sunriseEndTime")
        val _columnIndexOfSunsetStartTime: Int = getColumnIndexOrThrow(_stmt, "sunsetStartTime")
        val _columnIndexOfSunsetEndTime: Int = getColumnIndexOrThrow(_stmt, "sunsetEndTime")
        val _columnIndexOfIsPermanentDay: Int = getColumnIndexOrThrow(_stmt, "isPermanentDay")
        val _columnIndexOfIsPermanentNight: Int = getColumnIndexOrThrow(_stmt, "isPermanentNight")
        val _columnIndexOfMoonTitle: Int = getColumnIndexOrThrow(_stmt, "moonTitle")
        val _columnIndexOfMoonIcon: Int = getColumnIndexOrThrow(_stmt, "moonIcon")
        val _columnIndexOfHeightId: Int = getColumnIndexOrThrow(_stmt, "height_info")
        val _columnIndexOfWaveLevel: Int = getColumnIndexOrThrow(_stmt, "waveLevel")
        val _columnIndexOfWaterTemperature: Int = getColumnIndexOrThrow(_stmt, "waterTemperature")
        val _columnIndexOfValidTime: Int = getColumnIndexOrThrow(_stmt, "validTime")
        // The list starts empty, so a heightId with no rows returns an empty list rather than
        // null.
        val _result: MutableList<DayForecastDB> = mutableListOf()
        // Each step() moves to the next row and returns false after the last one.
        while (_stmt.step()) {
          val _item: DayForecastDB
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDate: ZonedDateTime
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfDate)
          }
          // The !! means a NULL date column throws NullPointerException and ends the whole query,
          // so every stored row needs a date.
          _tmpDate = __converters.parseDateTime(_tmp!!)
          val _tmpIconList: List<*>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfIconList)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfIconList)
          }
          // fromString receives null for a NULL column. Its result is asserted non-null with !!,
          // so it must return a list in that case too, or the query throws.
          _tmpIconList = __converters.fromString(_tmp_1)!!
          val _tmpMaxTemperature: Int?
          if (_stmt.isNull(_columnIndexOfMaxTemperature)) {
            _tmpMaxTemperature = null
          } else {
            // Integers come back as Long and are narrowed with toInt(), which keeps only the low
            // 32 bits. A stored 4294967297 would read back as 1.
            _tmpMaxTemperature = _stmt.getLong(_columnIndexOfMaxTemperature).toInt()
          }
          val _tmpMinTemperature: Int?
          if (_stmt.isNull(_columnIndexOfMinTemperature)) {
            _tmpMinTemperature = null
          } else {
            _tmpMinTemperature = _stmt.getLong(_columnIndexOfMinTemperature).toInt()
          }
          val _tmpCloudiness: Int?
          if (_stmt.isNull(_columnIndexOfCloudiness)) {
            _tmpCloudiness = null
          } else {
            _tmpCloudiness = _stmt.getLong(_columnIndexOfCloudiness).toInt()
          }
          val _tmpWindDirection: String?
          if (_stmt.isNull(_columnIndexOfWindDirection)) {
            _tmpWindDirection = null
          } else {
            _tmpWindDirection = _stmt.getText(_columnIndexOfWindDirection)
          }
          val _tmpWindSpeed: String?
          if (_stmt.isNull(_columnIndexOfWindSpeed)) {
            _tmpWindSpeed = null
          } else {
            _tmpWindSpeed = _stmt.getText(_columnIndexOfWindSpeed)
          }
          val _tmpRain: Float?
          if (_stmt.isNull(_columnIndexOfRain)) {
            _tmpRain = null
          } else {
            // Narrowing the stored Double back to Float reverses the exact widening done in bind.
            _tmpRain = _stmt.getDouble(_columnIndexOfRain).toFloat()
          }
          val _tmpSnow: Float?
          if (_stmt.isNull(_columnIndexOfSnow)) {
            _tmpSnow = null
          } else {
            _tmpSnow = _stmt.getDouble(_columnIndexOfSnow).toFloat()
          }
          val _tmpPrecipitationProbability: Int?
          if (_stmt.isNull(_columnIndexOfPrecipitationProbability)) {
            _tmpPrecipitationProbability = null
          } else {
            _tmpPrecipitationProbability = _stmt.getLong(_columnIndexOfPrecipitationProbability).toInt()
          }
          val _tmpThunderProbability: Int?
          if (_stmt.isNull(_columnIndexOfThunderProbability)) {
            _tmpThunderProbability = null
          } else {
            _tmpThunderProbability = _stmt.getLong(_columnIndexOfThunderProbability).toInt()
          }
          val _tmpPrecipitationType: String?
          if (_stmt.isNull(_columnIndexOfPrecipitationType)) {
            _tmpPrecipitationType = null
          } else {
            _tmpPrecipitationType = _stmt.getText(_columnIndexOfPrecipitationType)
          }
          val _tmpPrecipitationIntensity: String?
          if (_stmt.isNull(_columnIndexOfPrecipitationIntensity)) {
            _tmpPrecipitationIntensity = null
          } else {
            _tmpPrecipitationIntensity = _stmt.getText(_columnIndexOfPrecipitationIntensity)
          }
          val _tmpPrecipitationText: String?
          if (_stmt.isNull(_columnIndexOfPrecipitationText)) {
            _tmpPrecipitationText = null
          } else {
            _tmpPrecipitationText = _stmt.getText(_columnIndexOfPrecipitationText)
          }
          val _tmpAirPressure: Int?
          if (_stmt.isNull(_columnIndexOfAirPressure)) {
            _tmpAirPressure = null
          } else {
            _tmpAirPressure = _stmt.getLong(_columnIndexOfAirPressure).toInt()
          }
          val _tmpMaxUv: Int?
          if (_stmt.isNull(_columnIndexOfMaxUv)) {
            _tmpMaxUv = null
          } else {
            _tmpMaxUv = _stmt.getLong(_columnIndexOfMaxUv).toInt()
          }
          val _tmpTimeZone: String
          // timeZone is read with no null check, matching its non-null bind.
          _tmpTimeZone = _stmt.getText(_columnIndexOfTimeZone)
          val _tmpSunriseStartTime: String?
          if (_stmt.isNull(_columnIndexOfSunriseStartTime)) {
            _tmpSunriseStartTime = null
          } else {
            _tmpSunriseStartTime = _stmt.getText(_columnIndexOfSunriseStartTime)
          }
          val _tmpSunriseEndTime: String?
          if (_stmt.isNull(_columnIndexOfSunriseEndTime)) {
            _tmpSunriseEndTime = null
          } else {
            _tmpSunriseEndTime = _stmt.getText(_columnIndexOfSunriseEndTime)
          }
          val _tmpSunsetStartTime: String?
          if (_stmt.isNull(_columnIndexOfSunsetStartTime)) {
            _tmpSunsetStartTime = null
          } else {
            _tmpSunsetStartTime = _stmt.getText(_columnIndexOfSunsetStartTime)
          }
          val _tmpSunsetEndTime: String?
          if (_stmt.isNull(_columnIndexOfSunsetEndTime)) {
            _tmpSunsetEndTime = null
          } else {
            _tmpSunsetEndTime = _stmt.getText(_columnIndexOfSunsetEndTime)
          }
          val _tmpIsPermanentDay: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfIsPermanentDay)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfIsPermanentDay).toInt()
          }
          // Any nonzero integer reads as true: a stored 2 becomes true, 0 becomes false and NULL
          // stays null.
          _tmpIsPermanentDay = _tmp_2?.let{ it != 0 }
          val _tmpIsPermanentNight: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfIsPermanentNight)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfIsPermanentNight).toInt()
          }
          _tmpIsPermanentNight = _tmp_3?.let{ it != 0 }
          val _tmpMoonTitle: String?
          if (_stmt.isNull(_columnIndexOfMoonTitle)) {
            _tmpMoonTitle = null
          } else {
            _tmpMoonTitle = _stmt.getText(_columnIndexOfMoonTitle)
          }
          val _tmpMoonIcon: String?
          if (_stmt.isNull(_columnIndexOfMoonIcon)) {
            _tmpMoonIcon = null
          } else {
            _tmpMoonIcon = _stmt.getText(_columnIndexOfMoonIcon)
          }
          val _tmpHeightId: Long
          // heightId is read without a null check; it is the value that the query filtered on.
          _tmpHeightId = _stmt.getLong(_columnIndexOfHeightId)
          val _tmpWaveLevel: String?
          if (_stmt.isNull(_columnIndexOfWaveLevel)) {
            _tmpWaveLevel = null
          } else {
            _tmpWaveLevel = _stmt.getText(_columnIndexOfWaveLevel)
          }
          val _tmpWaterTemperature: Int?
          if (_stmt.isNull(_columnIndexOfWaterTemperature)) {
            _tmpWaterTemperature = null
          } else {
            _tmpWaterTemperature = _stmt.getLong(_columnIndexOfWaterTemperature).toInt()
          }
          val _tmpValidTime: Long
          _tmpValidTime = _stmt.getLong(_columnIndexOfValidTime)
          // Constructor arguments are positional, so their order must follow DayForecastDB's
          // constructor, not the table's column order.
          _item = DayForecastDB(_tmpId,_tmpDate,_tmpIconList,_tmpMaxTemperature,_tmpMinTemperature,_tmpCloudiness,_tmpWindDirection,_tmpWindSpeed,_tmpRain,_tmpSnow,_tmpPrecipitationProbability,_tmpThunderProbability,_tmpPrecipitationType,_tmpPrecipitationIntensity,_tmpPrecipitationText,_tmpAirPressure,_tmpMaxUv,_tmpTimeZone,_tmpSunriseStartTime,_tmpSunriseEndTime,_tmpSunsetStartTime,_tmpSunsetEndTime,_tmpIsPermanentDay,_tmpIsPermanentNight,_tmpMoonTitle,_tmpMoonIcon,_tmpHeightId,_tmpWaveLevel,_tmpWaterTemperature,_tmpValidTime)
          _result.add(_item)
        }
        // The list is the lambda's result. performBlocking returns it after the finally block has
        // closed the statement.
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public companion object {
    /**
     * Reports no converter classes to be supplied from outside, since Converters is referenced
     * here directly as an object.
     */
    public fun getRequiredConverters(): List<KClass<*>> = kotlin.collections.emptyList()
  }
}
