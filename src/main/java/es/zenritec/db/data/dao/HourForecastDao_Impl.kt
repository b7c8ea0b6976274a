/*
 * Maps HourForecastDB entities to and from the HourForecastDB table through Room's SQLite
 * connection API. The init block builds two adapters: one runs INSERT OR IGNORE and the other runs
 * UPDATE OR ABORT keyed by id. The write methods take a connection from performBlocking or
 * performSuspending and pass it to these adapters or to a hand-written DELETE. The reads decode
 * each column back into the entity. Dates and the icon list pass through the shared Converters
 * object in both directions. getById chains two reads: first an id query by height, then findById
 * for each id.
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
import es.zenritec.db.data.Converters
import es.zenritec.db.data.model.HourForecastDB
import kotlin.reflect.KClass

/**
 * Concrete HourForecastDao bound to one RoomDatabase. Each method opens its own connection scope
 * through __db, and upsertAll runs the inherited implementation.
 */
@Suppress("UNCHECKED_CAST")
public class HourForecastDao_Impl(
  database: RoomDatabase,
) : HourForecastDao() {
  /**
   * Source of every connection. Writes pass isReadOnly = false and inTransaction = true; reads
   * pass true and false.
   */
  private val __db: RoomDatabase

  /**
   * The same object writes values (formatDateTime, toJson) and reads them back (parseDateTime,
   * fromString). Stored text round-trips only if each pair inverts the other.
   */
  private val __converters: Converters = Converters

  /**
   * Binds an entity into the 21 insert parameters. Positions 1 to 21 must stay in step with the
   * column list in createQuery.
   */
  internal val __insertAdapterOfHourForecastDB: EntityInsertAdapter<HourForecastDB>

  /**
   * Its statement is an UPDATE that rewrites all 21 columns of the row whose id equals the
   * entity's id. update and updateAll both go through it.
   */
  internal val __deleteAdapterOfHourForecastDB: EntityDeleteOrUpdateAdapter<HourForecastDB>
  init {
    this.__db = database
    this.__insertAdapterOfHourForecastDB = object : EntityInsertAdapter<HourForecastDB>() {
      // nullif(?, 0) turns a bound id of 0 into NULL, so an entity with id 0 is inserted without
      // an explicit key value. OR IGNORE skips a row that breaks a constraint instead of failing
      // the call.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `HourForecastDB` (`id`,`date`,`iconList`,`temperature`,`feelsLike`,`cloudiness`,`windDirection`,`windSpeed`,`windGust`,`rain`,`snow`,`precipitationProb`,`thunderProb`,`precipitationType`,`precipitationIntensity`,`precipitationText`,`airPressure`,`humidity`,`uv`,`height_info`,`validTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: HourForecastDB) {
        statement.bindLong(1, entity.id.toLong())
        // The date column must be non-null. If formatDateTime returns null, !! throws
        // NullPointerException and the call fails before the statement runs.
        statement.bindText(2,
            __converters.formatDateTime(entity.date)!!)
        // The icon list is stored as JSON text, and a null from toJson becomes SQL NULL. Every
        // nullable field below follows the same pattern: NULL when absent, otherwise the value.
        val _tmpIconList: String? = __converters.toJson(entity.iconList)
        if (_tmpIconList == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpIconList)
        }
        val _tmpTemperature: Int? = entity.temperature
        if (_tmpTemperature == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpTemperature.toLong())
        }
        val _tmpFeelsLike: Int? = entity.feelsLike
        if (_tmpFeelsLike == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpFeelsLike.toLong())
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
        val _tmpWindGust: String? = entity.windGust
        if (_tmpWindGust == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpWindGust)
        }
        val _tmpRain: Float? = entity.rain
        if (_tmpRain == null) {
          statement.bindNull(10)
        } else {
          // Floats are widened to double for binding and narrowed back with toFloat in findById.
          // Widening is exact, so a value such as 0.1f reads back as the same float.
          statement.bindDouble(10, _tmpRain.toDouble())
        }
        val _tmpSnow: Float? = entity.snow
        if (_tmpSnow == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpSnow.toDouble())
        }
        val _tmpPrecipitationProb: Int? = entity.precipitationProb
        if (_tmpPrecipitationProb == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpPrecipitationProb.toLong())
        }
        val _tmpThunderProb: Int? = entity.thunderProb
        if (_tmpThunderProb == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpThunderProb.toLong())
        }
        val _tmpPrecipitationType: String? = entity.precipitationType
        if (_tmpPrecipitationType == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpPrecipitationType)
        }
        val _tmpPrecipitationIntensity: String? = entity.precipitationIntensity
        if (_tmpPrecipitationIntensity == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPrecipitationIntensity)
        }
        val _tmpPrecipitationText: String? = entity.precipitationText
        if (_tmpPrecipitationText == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpPrecipitationText)
        }
        val _tmpAirPressure: Int? = entity.airPressure
        if (_tmpAirPressure == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpAirPressure.toLong())
        }
        val _tmpHumidity: Int? = entity.humidity
        if (_tmpHumidity == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpHumidity.toLong())
        }
        val _tmpUv: Int? = entity.uv
        if (_tmpUv == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpUv.toLong())
        }
        // heightId is written to the height_info column, which is the key getById filters on.
        statement.bindLong(20, entity.heightId.toLong())
        // validTime is a non-null Long and is bound as is.
        statement.bindLong(21, entity.validTime)
      }
    }
    this.__deleteAdapterOfHourForecastDB = object : EntityDeleteOrUpdateAdapter<HourForecastDB>() {
      // OR ABORT makes a constraint violation fail the statement with an error. An id that matches
      // no row changes nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `HourForecastDB` SET `id` = ?,`date` = ?,`iconList` = ?,`temperature` = ?,`feelsLike` = ?,`cloudiness` = ?,`windDirection` = ?,`windSpeed` = ?,`windGust` = ?,`rain` = ?,`snow` = ?,`precipitationProb` = ?,`thunderProb` = ?,`precipitationType` = ?,`precipitationIntensity` = ?,`precipitationText` = ?,`airPressure` = ?,`humidity` = ?,`uv` = ?,`height_info` = ?,`validTime` = ? WHERE `id` = ?"

      // Uses the same 21 bindings as the insert adapter, in the same order, then adds the id once
      // more for the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: HourForecastDB) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2,
            __converters.formatDateTime(entity.date)!!)
        val _tmpIconList: String? = __converters.toJson(entity.iconList)
        if (_tmpIconList == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpIconList)
        }
        val _tmpTemperature: Int? = entity.temperature
        if (_tmpTemperature == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpTemperature.toLong())
        }
        val _tmpFeelsLike: Int? = entity.feelsLike
        if (_tmpFeelsLike == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpFeelsLike.toLong())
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
        val _tmpWindGust: String? = entity.windGust
        if (_tmpWindGust == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpWindGust)
        }
        val _tmpRain: Float? = entity.rain
        if (_tmpRain == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpRain.toDouble())
        }
        val _tmpSnow: Float? = entity.snow
        if (_tmpSnow == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpSnow.toDouble())
        }
        val _tmpPrecipitationProb: Int? = entity.precipitationProb
        if (_tmpPrecipitationProb == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpPrecipitationProb.toLong())
        }
        val _tmpThunderProb: Int? = entity.thunderProb
        if (_tmpThunderProb == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpThunderProb.toLong())
        }
        val _tmpPrecipitationType: String? = entity.precipitationType
        if (_tmpPrecipitationType == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpPrecipitationType)
        }
        val _tmpPrecipitationIntensity: String? = entity.precipitationIntensity
        if (_tmpPrecipitationIntensity == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPrecipitationIntensity)
        }
        val _tmpPrecipitationText: String? = entity.precipitationText
        if (_tmpPrecipitationText == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpPrecipitationText)
        }
        val _tmpAirPressure: Int? = entity.airPressure
        if (_tmpAirPressure == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpAirPressure.toLong())
        }
        val _tmpHumidity: Int? = entity.humidity
        if (_tmpHumidity == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpHumidity.toLong())
        }
        val _tmpUv: Int? = entity.uv
        if (_tmpUv == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpUv.toLong())
        }
        statement.bindLong(20, entity.heightId.toLong())
        statement.bindLong(21, entity.validTime)
        // Parameter 22 fills WHERE id = ? with the same id as parameter 1, so an update never
        // changes the key itself.
        statement.bindLong(22, entity.id.toLong())
      }
    }
  }

  /**
   * Inserts one row in a write transaction and returns the id that insertAndReturnId reports for
   * it.
   */
  public override fun insert(obj: HourForecastDB): Long = performBlocking(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfHourForecastDB.insertAndReturnId(_connection, obj)
    _result
  }

  /**
   * Inserts the whole list in one write transaction and returns one id per element, in input
   * order.
   */
  public override fun insertAndReturnIds(obj: List<HourForecastDB>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfHourForecastDB.insertAndReturnIdsList(_connection, obj)
    _result
  }

  /**
   * Hands off to runInsertAllInTransaction, so the inherited upsertAll runs inside this write
   * transaction.
   */
  public override fun upsertAll(objList: List<HourForecastDB>): Unit = performBlocking(__db,
      false, true) { _connection ->
    runInsertAllInTransaction(objList, _connection)
  }

  /**
   * Rewrites one row by id. Fields that are null in the entity become NULL in the table.
   */
  public override fun update(obj: HourForecastDB): Unit = performBlocking(__db, false,
      true) { _connection ->
    __deleteAdapterOfHourForecastDB.handle(_connection, obj)
  }

  /**
   * Applies the update adapter to each element inside a single write transaction.
   */
  public override fun updateAll(obj: ArrayList<HourForecastDB>): Unit = performBlocking(__db,
      false, true) { _connection ->
    __deleteAdapterOfHourForecastDB.handleMultiple(_connection, obj)
  }

  /**
   * Suspending delete of one row by id. A missing id deletes nothing and raises no error.
   */
  public override suspend fun deleteById(id: Long): Unit = performSuspending(__db, false, true)
      { _connection ->
    val _sql: String = "DELETE FROM HourForecastDB WHERE id = ?"
    // use closes the prepared statement even if step throws.
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      _stmt.step()
    }
  }

  /**
   * Reads the ids of the height's rows in date order, then each row through findById.
   */
  public override suspend fun getById(heightId: Long): List<HourForecastDB> {
    // First read: collects only the ids, in ascending order of the stored date text, for example
    // [7, 3, 9].
    val _ids: List<Long> = performSuspending(__db, true, false) { _connection ->
      _connection.prepare("SELECT id FROM HourForecastDB WHERE height_info = ? ORDER BY date ASC").use { _stmt ->
        _stmt.bindLong(1, heightId)
        val _result = mutableListOf<Long>()
        while (_stmt.step()) {
          _result.add(_stmt.getLong(0))
        }
        _result
      }
    }
    // Each id is loaded by a separate findById read. If row 3 were deleted in between, findById
    // returns null, mapNotNull drops it, and the result holds rows 7 and 9.
    return _ids.mapNotNull { findById(it) }
  }

  /**
   * Reads at most one row: only the first step is consumed, and no match gives null.
   */
  public override suspend fun findById(id: Long): HourForecastDB? = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM HourForecastDB WHERE id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      // Column positions are looked up by name, so getColumnIndexOrThrow fails before any row is
      // read if the table lacks a column.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfIconList: Int = getColumnIndexOrThrow(_stmt, "iconList")
      val _columnIndexOfTemperature: Int = getColumnIndexOrThrow(_stmt, "temperature")
      val _columnIndexOfFeelsLike: Int = getColumnIndexOrThrow(_stmt, "feelsLike")
      val _columnIndexOfCloudiness: Int = getColumnIndexOrThrow(_stmt, "cloudiness")
      val _columnIndexOfWindDirection: Int = getColumnIndexOrThrow(_stmt, "windDirection")
      val _columnIndexOfWindSpeed: Int = getColumnIndexOrThrow(_stmt, "windSpeed")
      val _columnIndexOfWindGust: Int = getColumnIndexOrThrow(_stmt, "windGust")
      val _columnIndexOfRain: Int = getColumnIndexOrThrow(_stmt, "rain")
      val _columnIndexOfSnow: Int = getColumnIndexOrThrow(_stmt, "snow")
      val _columnIndexOfPrecipitationProb: Int = getColumnIndexOrThrow(_stmt, "precipitationProb")
      val _columnIndexOfThunderProb: Int = getColumnIndexOrThrow(_stmt, "thunderProb")
      val _columnIndexOfPrecipitationType: Int = getColumnIndexOrThrow(_stmt, "precipitationType")
      val _columnIndexOfPrecipitationIntensity: Int = getColumnIndexOrThrow(_stmt, "precipitationIntensity")
      val _columnIndexOfPrecipitationText: Int = getColumnIndexOrThrow(_stmt, "precipitationText")
      val _columnIndexOfAirPressure: Int = getColumnIndexOrThrow(_stmt, "airPressure")
      val _columnIndexOfHumidity: Int = getColumnIndexOrThrow(_stmt, "humidity")
      val _columnIndexOfUv: Int = getColumnIndexOrThrow(_stmt, "uv")
      val _columnIndexOfHeightId: Int = getColumnIndexOrThrow(_stmt, "height_info")
      val _columnIndexOfValidTime: Int = getColumnIndexOrThrow(_stmt, "validTime")
      val _result: HourForecastDB?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfDate)
        // parseDateTime must return a value; a null result makes !! throw and the read fails.
        val _tmpDate = __converters.parseDateTime(_tmp)!!
        val _tmpIconList: List<*>
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfIconList)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfIconList)
        }
        // A NULL icon column reaches fromString as null. The !! throws whenever the converter
        // returns null, whatever the stored text was.
        _tmpIconList = __converters.fromString(_tmp_1)!!
        val _tmpTemperature: Int?
        if (_stmt.isNull(_columnIndexOfTemperature)) {
          _tmpTemperature = null
        } else {
          // Integers come back as Long, and toInt keeps the low 32 bits. Values written from an
          // Int therefore round-trip unchanged.
          _tmpTemperature = _stmt.getLong(_columnIndexOfTemperature).toInt()
        }
        val _tmpFeelsLike: Int?
        if (_stmt.isNull(_columnIndexOfFeelsLike)) {
          _tmpFeelsLike = null
        } else {
          _tmpFeelsLike = _stmt.getLong(_columnIndexOfFeelsLike).toInt()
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
        val _tmpWindGust: String?
        if (_stmt.isNull(_columnIndexOfWindGust)) {
          _tmpWindGust = null
        } else {
          _tmpWindGust = _stmt.getText(_columnIndexOfWindGust)
        }
        val _tmpRain: Float?
        if (_stmt.isNull(_columnIndexOfRain)) {
          _tmpRain = null
        } else {
          _tmpRain = _stmt.getDouble(_columnIndexOfRain).toFloat()
        }
        val _tmpSnow: Float?
        if (_stmt.isNull(_columnIndexOfSnow)) {
          _tmpSnow = null
        } else {
          _tmpSnow = _stmt.getDouble(_columnIndexOfSnow).toFloat()
        }
        val _tmpPrecipitationProb: Int?
        if (_stmt.isNull(_columnIndexOfPrecipitationProb)) {
          _tmpPrecipitationProb = null
        } else {
          _tmpPrecipitationProb = _stmt.getLong(_columnIndexOfPrecipitationProb).toInt()
        }
        val _tmpThunderProb: Int?
        if (_stmt.isNull(_columnIndexOfThunderProb)) {
          _tmpThunderProb = null
        } else {
          _tmpThunderProb = _stmt.getLong(_columnIndexOfThunderProb).toInt()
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
        val _tmpHumidity: Int?
        if (_stmt.isNull(_columnIndexOfHumidity)) {
          _tmpHumidity = null
        } else {
          _tmpHumidity = _stmt.getLong(_columnIndexOfHumidity).toInt()
        }
        val _tmpUv: Int?
        if (_stmt.isNull(_columnIndexOfUv)) {
          _tmpUv = null
        } else {
          _tmpUv = _stmt.getLong(_columnIndexOfUv).toInt()
        }
        // height_info and validTime are read without a null check, matching the non-null fields
        // they were bound from.
        val _tmpHeightId: Long
        _tmpHeightId = _stmt.getLong(_columnIndexOfHeightId)
        val _tmpValidTime: Long
        _tmpValidTime = _stmt.getLong(_columnIndexOfValidTime)
        // Arguments are positional and must follow the HourForecastDB constructor order.
        _result = HourForecastDB(_tmpId, _tmpDate, _tmpIconList, _tmpTemperature, _tmpFeelsLike,
            _tmpCloudiness, _tmpWindDirection, _tmpWindSpeed, _tmpWindGust, _tmpRain, _tmpSnow,
            _tmpPrecipitationProb, _tmpThunderProb, _tmpPrecipitationType, _tmpPrecipitationIntensity,
            _tmpPrecipitationText, _tmpAirPressure, _tmpHumidity, _tmpUv, _tmpHeightId, _tmpValidTime)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Calls the superclass upsertAll directly. This skips this class's override, which would
   * otherwise lead straight back here.
   */
  private fun runInsertAllInTransaction(objList: List<HourForecastDB>, _connection: SQLiteConnection) {
    super@HourForecastDao_Impl.upsertAll(objList)
  }

  /**
   * Reports no converter classes for Room to supply, because Converters is referenced directly as
   * an object.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
