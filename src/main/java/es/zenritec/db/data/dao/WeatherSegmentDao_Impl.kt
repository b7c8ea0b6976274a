/*
 * Implements WeatherSegmentDao by hand-built SQL over a Room database. Two adapters, built once in
 * init, turn a WeatherSegmentDB into bound statement parameters, one for inserts and one for
 * updates keyed by id; getByLocationId turns result rows back into entities. Every write method
 * runs through performBlocking as not read-only and inside a transaction, while the single query
 * runs read-only without one. Converters links the write and read paths: dates and icon lists are
 * stored as text it produces and parsed back by its inverse functions, so both sides must stay in
 * step.
 */
package es.zenritec.db.data.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import es.zenritec.db.data.Converters
import es.zenritec.db.data.model.WeatherSegmentDB
import java.time.ZonedDateTime

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
@StabilityInferred(parameters = 0)
public class WeatherSegmentDao_Impl(
  __db: RoomDatabase,
) : WeatherSegmentDao() {
  /**
   * Assigned in init from the constructor parameter of the same name; every public method hands it
   * to performBlocking, which supplies the connection the adapters and statements run on.
   */
  private val __db: RoomDatabase

  /**
   * Used in both directions, formatDateTime and toJson when binding, parseDateTime and fromString
   * when reading, so stored text only round-trips if each pair stays symmetric.
   */
  private val __converters: Converters = Converters

  /**
   * Shared by insert, insertAndReturnIdsList and upsertAll, so a change to its SQL or bindings
   * affects all three.
   */
  internal val __insertAdapterOfWeatherSegmentDB: EntityInsertAdapter<WeatherSegmentDB>

  internal val __updateAdapterOfWeatherSegmentDB: EntityDeleteOrUpdateAdapter<WeatherSegmentDB>
  init {
    this.__db = __db
    this.__insertAdapterOfWeatherSegmentDB = object : EntityInsertAdapter<WeatherSegmentDB>() {
      // With OR IGNORE, a row that breaks a constraint is skipped instead of failing the
      // statement. nullif(?, 0) turns a bound id of 0 into NULL, while a nonzero id such as 42 is
      // written as given.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `WeatherSegmentDB` (`id`,`poi_info`,`date`,`iconList`,`temperature`,`windDirection`,`windSpeed`,`windGust`,`rain`,`snow`,`precipitationProb`,`thunderProb`,`precipitationType`,`precipitationIntensity`,`precipitationText`,`cloudiness`,`pressure`,`humidity`,`validTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes 1 to 19 follow the column list in the query, so adding or reordering a
      // column means changing both. id, poiInfo, date and validTime are bound directly because
      // they are non-null; every other field is checked and bound as NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: WeatherSegmentDB) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.poiInfo)
        // The date is stored as the text formatDateTime returns, and getByLocationId parses it
        // back with parseDateTime.
        statement.bindText(3, __converters.formatDateTime(entity.date))
        // When toJson returns null the column is stored as NULL, and on reading, fromString then
        // receives null.
        val _tmpiconList: String? = __converters.toJson(entity.iconList)
        if (_tmpiconList == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpiconList)
        }
        val _tmptemperature: Int? = entity.temperature
        if (_tmptemperature == null) {
          statement.bindNull(5)
        } else {
          // SQLite integers are bound as Long, so the Int is widened here and narrowed again with
          // toInt when read.
          statement.bindLong(5, _tmptemperature.toLong())
        }
        val _tmpwindDirection: String? = entity.windDirection
        if (_tmpwindDirection == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpwindDirection)
        }
        val _tmpwindSpeed: String? = entity.windSpeed
        if (_tmpwindSpeed == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpwindSpeed)
        }
        val _tmpwindGust: String? = entity.windGust
        if (_tmpwindGust == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpwindGust)
        }
        val _tmprain: Float? = entity.rain
        if (_tmprain == null) {
          statement.bindNull(9)
        } else {
          // Float is widened to Double for binding and narrowed with toFloat on read; widening is
          // exact, so 0.1f becomes 0.10000000149011612 and comes back as exactly 0.1f.
          statement.bindDouble(9, _tmprain.toDouble())
        }
        val _tmpsnow: Float? = entity.snow
        if (_tmpsnow == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpsnow.toDouble())
        }
        val _tmpprecipitationProb: Int? = entity.precipitationProb
        if (_tmpprecipitationProb == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpprecipitationProb.toLong())
        }
        val _tmpthunderProb: Int? = entity.thunderProb
        if (_tmpthunderProb == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpthunderProb.toLong())
        }
        val _tmpprecipitationType: String? = entity.precipitationType
        if (_tmpprecipitationType == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpprecipitationType)
        }
        val _tmpprecipitationIntensity: String? = entity.precipitationIntensity
        if (_tmpprecipitationIntensity == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpprecipitationIntensity)
        }
        val _tmpprecipitationText: String? = entity.precipitationText
        if (_tmpprecipitationText == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpprecipitationText)
        }
        val _tmpcloudiness: Int? = entity.cloudiness
        if (_tmpcloudiness == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpcloudiness.toLong())
        }
        val _tmppressure: Int? = entity.pressure
        if (_tmppressure == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmppressure.toLong())
        }
        val _tmphumidity: Int? = entity.humidity
        if (_tmphumidity == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmphumidity.toLong())
        }
        // validTime is non-null and is read back with getLong without a null check.
        statement.bindLong(19, entity.validTime)
      }
    }
    // OR ABORT makes a constraint violation stop this statement with an error and undo its
    // changes, instead of skipping or replacing the row.
    this.__updateAdapterOfWeatherSegmentDB = object : EntityDeleteOrUpdateAdapter<WeatherSegmentDB>() {
      // id appears both in SET and in WHERE; both are bound from entity.id, so the key never
      // changes, and an entity whose id matches no row updates nothing.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `WeatherSegmentDB` SET `id` = ?,`poi_info` = ?,`date` = ?,`iconList` = ?,`temperature` = ?,`windDirection` = ?,`windSpeed` = ?,`windGust` = ?,`rain` = ?,`snow` = ?,`precipitationProb` = ?,`thunderProb` = ?,`precipitationType` = ?,`precipitationIntensity` = ?,`precipitationText` = ?,`cloudiness` = ?,`pressure` = ?,`humidity` = ?,`validTime` = ? WHERE `id` = ?"

      // Bindings 1 to 19 repeat the insert adapter's exactly; only index 20 is added, so a column
      // change must be made in both adapters.
      protected override fun bind(statement: SQLiteStatement, entity: WeatherSegmentDB) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.poiInfo)
        statement.bindText(3, __converters.formatDateTime(entity.date))
        val _tmpiconList: String? = __converters.toJson(entity.iconList)
        if (_tmpiconList == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpiconList)
        }
        val _tmptemperature: Int? = entity.temperature
        if (_tmptemperature == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmptemperature.toLong())
        }
        val _tmpwindDirection: String? = entity.windDirection
        if (_tmpwindDirection == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpwindDirection)
        }
        val _tmpwindSpeed: String? = entity.windSpeed
        if (_tmpwindSpeed == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpwindSpeed)
        }
        val _tmpwindGust: String? = entity.windGust
        if (_tmpwindGust == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpwindGust)
        }
        val _tmprain: Float? = entity.rain
        if (_tmprain == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmprain.toDouble())
        }
        val _tmpsnow: Float? = entity.snow
        if (_tmpsnow == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpsnow.toDouble())
        }
        val _tmpprecipitationProb: Int? = entity.precipitationProb
        if (_tmpprecipitationProb == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpprecipitationProb.toLong())
        }
        val _tmpthunderProb: Int? = entity.thunderProb
        if (_tmpthunderProb == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpthunderProb.toLong())
        }
        val _tmpprecipitationType: String? = entity.precipitationType
        if (_tmpprecipitationType == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpprecipitationType)
        }
        val _tmpprecipitationIntensity: String? = entity.precipitationIntensity
        if (_tmpprecipitationIntensity == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpprecipitationIntensity)
        }
        val _tmpprecipitationText: String? = entity.precipitationText
        if (_tmpprecipitationText == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpprecipitationText)
        }
        val _tmpcloudiness: Int? = entity.cloudiness
        if (_tmpcloudiness == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpcloudiness.toLong())
        }
        val _tmppressure: Int? = entity.pressure
        if (_tmppressure == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmppressure.toLong())
        }
        val _tmphumidity: Int? = entity.humidity
        if (_tmphumidity == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmphumidity.toLong())
        }
        statement.bindLong(19, entity.validTime)
        // Index 20 is the WHERE placeholder, which selects the row to overwrite by the entity's
        // own id.
        statement.bindLong(20, entity.id)
      }
    }
  }

  /**
   * The flags false and true mean not read-only and inside a transaction; the result is whatever
   * insertAndReturnId returns for this one row.
   */
  public override fun insert(obj: WeatherSegmentDB): Long = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfWeatherSegmentDB.insertAndReturnId(_connection, obj)
  }

  /**
   * Returns one id per list element, in list order, all written in one transaction.
   */
  public override fun insertAndReturnIdsList(obj: List<WeatherSegmentDB>): List<Long> =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfWeatherSegmentDB.insertAndReturnIdsList(_connection, obj)
  }

  // Runs the base implementation inside a transaction
  public override fun insertAll(objList: List<WeatherSegmentDB>): Unit = performBlocking(__db,
      false, true) { _ ->
    super.insertAll(objList)
  }

  /**
   * Goes through the insert adapter and its INSERT OR IGNORE, so an element that conflicts with an
   * existing row is skipped rather than overwriting it, and no ids are returned.
   */
  public override fun upsertAll(obj: ArrayList<WeatherSegmentDB>): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfWeatherSegmentDB.insert(_connection, obj)
  }

  /**
   * Delegates to the update adapter, which matches the row by entity.id.
   */
  public override fun update(obj: WeatherSegmentDB): Unit = performBlocking(__db, false,
      true) { _connection ->
    __updateAdapterOfWeatherSegmentDB.handle(_connection, obj)
  }

  /**
   * Matches on the poi_info column, which holds entity.poiInfo; if no row matches, nothing is
   * deleted and no error is raised.
   */
  public override fun deleteByLocationId(locationId: String): Unit = performBlocking(__db,
      false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM WeatherSegmentDB WHERE poi_info=?")
    // The finally block closes the prepared statement even when binding or step throws.
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, locationId)
      // One step runs the DELETE; it returns no rows, so the step result is not read.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row of the table in one statement, inside the same kind of write transaction as
   * the other writes.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection
      ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM WeatherSegmentDB")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs read-only and without a transaction, the only method here that does so.
   */
  public override fun getByLocationId(locationId: String): List<WeatherSegmentDB> =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM WeatherSegmentDB WHERE poi_info = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, locationId)
      // Each column position is looked up once by name before the loop; getColumnIndexOrThrow
      // throws if the SELECT * result lacks that column, so the table's column order does not
      // matter.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPoiInfo: Int = getColumnIndexOrThrow(_stmt, "poi_info")
      val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _columnIndexOfIconList: Int = getColumnIndexOrThrow(_stmt, "iconList")
      val _columnIndexOfTemperature: Int = getColumnIndexOrThrow(_stmt, "temperature")
      val _columnIndexOfWindDirection: Int = getColumnIndexOrThrow(_stmt, "windDirection")
      val _columnIndexOfWindSpeed: Int = getColumnIndexOrThrow(_stmt, "windSpeed")
      val _columnIndexOfWindGust: Int = getColumnIndexOrThrow(_stmt, "windGust")
      val _columnIndexOfRain: Int = getColumnIndexOrThrow(_stmt, "rain")
      val _columnIndexOfSnow: Int = getColumnIndexOrThrow(_stmt, "snow")
      val _columnIndexOfPrecipitationProb: Int = getColumnIndexOrThrow(_stmt, "precipitationProb")
      val _columnIndexOfThunderProb: Int = getColumnIndexOrThrow(_stmt, "thunderProb")
      val _columnIndexOfPrecipitationType: Int = getColumnIndexOrThrow(_stmt, "precipitationType")
      val _columnIndexOfPrecipitationIntensity: Int = getColumnIndexOrThrow(_stmt,
          "precipitationIntensity")
      val _columnIndexOfPrecipitationText: Int = getColumnIndexOrThrow(_stmt, "precipitationText")
      val _columnIndexOfCloudiness: Int = getColumnIndexOrThrow(_stmt, "cloudiness")
      val _columnIndexOfPressure: Int = getColumnIndexOrThrow(_stmt, "pressure")
      val _columnIndexOfHumidity: Int = getColumnIndexOrThrow(_stmt, "humidity")
      val _columnIndexOfValidTime: Int = getColumnIndexOrThrow(_stmt, "validTime")
      // Stays empty when no row matches, so the caller receives an empty list, not null.
      val _result: MutableList<WeatherSegmentDB> = mutableListOf()
      // step returns true while another row is available and false once rows run out.
      while (_stmt.step()) {
        val _item: WeatherSegmentDB
        val _tmpId: Long
        // id, poi_info, date and validTime are read without a null check, matching the fields the
        // adapters bind as non-null.
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpPoiInfo: String
        _tmpPoiInfo = _stmt.getText(_columnIndexOfPoiInfo)
        val _tmpDate: ZonedDateTime
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfDate)
        // parseDateTime reverses the formatDateTime used when binding.
        _tmpDate = __converters.parseDateTime(_tmp)
        val _tmpIconList: List<*>?
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfIconList)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfIconList)
        }
        _tmpIconList = __converters.fromString(_tmp_1)
        val _tmpTemperature: Int?
        if (_stmt.isNull(_columnIndexOfTemperature)) {
          _tmpTemperature = null
        } else {
          // toInt keeps only the low 32 bits of a stored value outside Int range; values written
          // through the adapters came from Int, so they read back unchanged.
          _tmpTemperature = _stmt.getLong(_columnIndexOfTemperature).toInt()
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
          // Narrows the stored Double back to Float, restoring the value that was widened when
          // binding.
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
        val _tmpCloudiness: Int?
        if (_stmt.isNull(_columnIndexOfCloudiness)) {
          _tmpCloudiness = null
        } else {
          _tmpCloudiness = _stmt.getLong(_columnIndexOfCloudiness).toInt()
        }
        val _tmpPressure: Int?
        if (_stmt.isNull(_columnIndexOfPressure)) {
          _tmpPressure = null
        } else {
          _tmpPressure = _stmt.getLong(_columnIndexOfPressure).toInt()
        }
        val _tmpHumidity: Int?
        if (_stmt.isNull(_columnIndexOfHumidity)) {
          _tmpHumidity = null
        } else {
          _tmpHumidity = _stmt.getLong(_columnIndexOfHumidity).toInt()
        }
        val _tmpValidTime: Long
        _tmpValidTime = _stmt.getLong(_columnIndexOfValidTime)
        // Arguments are positional, so their order must match WeatherSegmentDB's constructor;
        // swapping two neighbours of the same type, such as windSpeed and windGust, would still
        // compile but store each value under the wrong field.
        _item = WeatherSegmentDB(_tmpId,_tmpPoiInfo,_tmpDate,_tmpIconList,_tmpTemperature,_tmpWindDirection,_tmpWindSpeed,_tmpWindGust,_tmpRain,_tmpSnow,_tmpPrecipitationProb,_tmpThunderProb,_tmpPrecipitationType,_tmpPrecipitationIntensity,_tmpPrecipitationText,_tmpCloudiness,_tmpPressure,_tmpHumidity,_tmpValidTime)
        _result.add(_item)
      }
      // The list is the value of the try block and so becomes the value performBlocking returns.
      _result
    } finally {
      // Runs after all rows have been read, or when reading throws, so the statement is never left
      // open.
      _stmt.close()
    }
  }

  /**
   * Declares no members.
   */
  public companion object
}
