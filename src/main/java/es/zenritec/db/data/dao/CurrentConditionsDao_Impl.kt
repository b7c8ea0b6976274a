/*
 * Stores and reads CurrentConditionsDB rows in SQLite through a RoomDatabase. Writes go through
 * one insert adapter built in init, whose bind step puts the entity's 58 fields into the 58
 * placeholders in column order. Reads prepare a SELECT and hand the statement to readFirst, which
 * maps at most one row back into an entity. Every call runs inside performSuspending, with writes
 * in a transaction and reads marked read-only. The column order in the INSERT text, the positions
 * used in bind and the names looked up in readFirst must all describe the same table, so a column
 * added to one must be added to all three.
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
import es.zenritec.db.data.model.CurrentConditionsDB
import kotlin.reflect.KClass

/**
 * Current conditions of a location, one row per poi_info, with the columns of the v33 schema. The
 * icon list is kept as JSON text and the dates go through Converters.formatDateTime.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class CurrentConditionsDao_Impl(
  __db: RoomDatabase,
) : CurrentConditionsDao {
  /**
   * Database that every performSuspending call in this class runs against; it is set once in init
   * from the constructor parameter of the same name.
   */
  private val __db: RoomDatabase

  /**
   * Shared converter object for all three date columns: formatDateTime when binding date,
   * skiLastUpdated and updateTime, and parseDateTime when reading them back, so the text format
   * written is the one that is parsed.
   */
  private val __converters: Converters = Converters

  /**
   * Single adapter reused by every insertConditions call; it holds both the INSERT text and the
   * bind order for the entity.
   */
  private val __insertAdapterOfCurrentConditionsDB: EntityInsertAdapter<CurrentConditionsDB>
  /**
   * Both fields are assigned here with this. because the constructor parameter shadows the
   * property name; __db must be set before any DAO method runs.
   */
  init {
    this.__db = __db
    // Anonymous subclass of EntityInsertAdapter: Room calls createQuery for the SQL text and bind
    // for each entity passed to insert.
    this.__insertAdapterOfCurrentConditionsDB = object : EntityInsertAdapter<CurrentConditionsDB>() {
      // INSERT OR REPLACE deletes any existing row that clashes on a unique key before inserting,
      // so writing conditions again replaces the old row instead of failing. nullif(?, 0) sends an
      // id of 0 as NULL, which lets SQLite choose the key of a new row; any other id is kept as
      // given. The statement lists 58 columns and has 58 placeholders, and bind follows this
      // order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `CurrentConditionsDB` (`id`,`poi_info`,`date`,`iconList`,`temperature`,`minTemperature`,`maxTemperature`,`feelsLike`,`cloudiness`,`windDirection`,`windSpeed`,`windGust`,`rain`,`snow`,`probability`,`probThunderstorm`,`precipitationType`,`precipitationIntensity`,`precipitationText`,`uv`,`timeZone`,`sunriseStartTime`,`sunriseEndTime`,`sunsetStartTime`,`sunsetEndTime`,`isPermanentDay`,`isPermanentNight`,`beachLevel`,`beachText`,`beachTextShort`,`beachWaterTemperature`,`marineSwellHeight`,`marineSwellPeriod`,`marineSwellHeightUnits`,`ambient`,`adTargeting`,`skiIsOpen`,`skiSnowType`,`skiMinThickness`,`skiMaxThickness`,`skiPistesNumOpen`,`skiPistesTotalOpen`,`skiLiftsNumOpen`,`skiLiftsTotalOpen`,`skiKmNumOpen`,`skiKmTotalOpen`,`skiSource`,`skiStationType`,`skiStationTypeId`,`skiLastUpdated`,`skiAvalancheLevel`,`skiAvalancheText`,`tides`,`pollenMaxLevel`,`aqi`,`isEuropeanAqi`,`cacheTime`,`updateTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and follow the column list above. A nullable field binds NULL
      // when absent; otherwise Int fields go in as Long, Float fields as Double and Boolean fields
      // as 1 or 0.
      protected override fun bind(statement: SQLiteStatement, entity: CurrentConditionsDB) {
        // id is always bound; a value of 0 turns into NULL through nullif in the query.
        statement.bindLong(1, entity.id)
        // poi_info is the column getByLocation filters on, so this value is what lookups by
        // location match against.
        statement.bindText(2, entity.poiId)
        statement.bindText(3, __converters.formatDateTime(entity.date))
        // A fresh Gson instance serializes the list on each bind; readFirst must parse it with the
        // same element type, List<IconData>, for the round trip to hold.
        statement.bindText(4, Gson().toJson(entity.iconList))
        // Example: a temperature of 21 is bound as 21L, while a null temperature stores SQL NULL,
        // which readFirst turns back into null rather than 0.
        entity.temperature.let { _tmp -> if (_tmp == null) statement.bindNull(5) else statement.bindLong(5, _tmp.toLong()) }
        entity.minTemperature.let { _tmp -> if (_tmp == null) statement.bindNull(6) else statement.bindLong(6, _tmp.toLong()) }
        entity.maxTemperature.let { _tmp -> if (_tmp == null) statement.bindNull(7) else statement.bindLong(7, _tmp.toLong()) }
        entity.feelsLike.let { _tmp -> if (_tmp == null) statement.bindNull(8) else statement.bindLong(8, _tmp.toLong()) }
        entity.cloudiness.let { _tmp -> if (_tmp == null) statement.bindNull(9) else statement.bindLong(9, _tmp.toLong()) }
        // Wind values are stored as text, not numbers, so they come back exactly as they were
        // written.
        entity.windDirection.let { _tmp -> if (_tmp == null) statement.bindNull(10) else statement.bindText(10, _tmp) }
        entity.windSpeed.let { _tmp -> if (_tmp == null) statement.bindNull(11) else statement.bindText(11, _tmp) }
        entity.windGust.let { _tmp -> if (_tmp == null) statement.bindNull(12) else statement.bindText(12, _tmp) }
        // rain is widened to Double for binding and readFirst narrows it back with toFloat; a
        // value such as 1.5f returns unchanged.
        entity.rain.let { _tmp -> if (_tmp == null) statement.bindNull(13) else statement.bindDouble(13, _tmp.toDouble()) }
        entity.snow.let { _tmp -> if (_tmp == null) statement.bindNull(14) else statement.bindDouble(14, _tmp.toDouble()) }
        entity.probability.let { _tmp -> if (_tmp == null) statement.bindNull(15) else statement.bindLong(15, _tmp.toLong()) }
        entity.probThunderstorm.let { _tmp -> if (_tmp == null) statement.bindNull(16) else statement.bindLong(16, _tmp.toLong()) }
        entity.precipitationType.let { _tmp -> if (_tmp == null) statement.bindNull(17) else statement.bindText(17, _tmp) }
        entity.precipitationIntensity.let { _tmp -> if (_tmp == null) statement.bindNull(18) else statement.bindText(18, _tmp) }
        entity.precipitationText.let { _tmp -> if (_tmp == null) statement.bindNull(19) else statement.bindText(19, _tmp) }
        entity.uv.let { _tmp -> if (_tmp == null) statement.bindNull(20) else statement.bindLong(20, _tmp.toLong()) }
        // timeZone is bound with no null branch, and readFirst likewise reads it with getText and
        // no isNull test.
        statement.bindText(21, entity.timeZone)
        entity.sunriseStartTime.let { _tmp -> if (_tmp == null) statement.bindNull(22) else statement.bindText(22, _tmp) }
        entity.sunriseEndTime.let { _tmp -> if (_tmp == null) statement.bindNull(23) else statement.bindText(23, _tmp) }
        entity.sunsetStartTime.let { _tmp -> if (_tmp == null) statement.bindNull(24) else statement.bindText(24, _tmp) }
        entity.sunsetEndTime.let { _tmp -> if (_tmp == null) statement.bindNull(25) else statement.bindText(25, _tmp) }
        // Booleans are stored as integers, true as 1 and false as 0; readFirst treats any non-zero
        // value as true.
        entity.isPermanentDay.let { _tmp -> if (_tmp == null) statement.bindNull(26) else statement.bindLong(26, (if (_tmp) 1L else 0L)) }
        entity.isPermanentNight.let { _tmp -> if (_tmp == null) statement.bindNull(27) else statement.bindLong(27, (if (_tmp) 1L else 0L)) }
        entity.beachLevel.let { _tmp -> if (_tmp == null) statement.bindNull(28) else statement.bindText(28, _tmp) }
        entity.beachText.let { _tmp -> if (_tmp == null) statement.bindNull(29) else statement.bindText(29, _tmp) }
        entity.beachTextShort.let { _tmp -> if (_tmp == null) statement.bindNull(30) else statement.bindText(30, _tmp) }
        entity.beachWaterTemperature.let { _tmp -> if (_tmp == null) statement.bindNull(31) else statement.bindLong(31, _tmp.toLong()) }
        entity.marineSwellHeight.let { _tmp -> if (_tmp == null) statement.bindNull(32) else statement.bindText(32, _tmp) }
        entity.marineSwellPeriod.let { _tmp -> if (_tmp == null) statement.bindNull(33) else statement.bindText(33, _tmp) }
        entity.marineSwellHeightUnits.let { _tmp -> if (_tmp == null) statement.bindNull(34) else statement.bindText(34, _tmp) }
        entity.ambient.let { _tmp -> if (_tmp == null) statement.bindNull(35) else statement.bindText(35, _tmp) }
        entity.adTargeting.let { _tmp -> if (_tmp == null) statement.bindNull(36) else statement.bindText(36, _tmp) }
        entity.skiIsOpen.let { _tmp -> if (_tmp == null) statement.bindNull(37) else statement.bindLong(37, (if (_tmp) 1L else 0L)) }
        entity.skiSnowType.let { _tmp -> if (_tmp == null) statement.bindNull(38) else statement.bindText(38, _tmp) }
        // The ski thicknesses and counts are stored as doubles, like rain and snow, and come back
        // as Float.
        entity.skiMinThickness.let { _tmp -> if (_tmp == null) statement.bindNull(39) else statement.bindDouble(39, _tmp.toDouble()) }
        entity.skiMaxThickness.let { _tmp -> if (_tmp == null) statement.bindNull(40) else statement.bindDouble(40, _tmp.toDouble()) }
        entity.skiPistesNumOpen.let { _tmp -> if (_tmp == null) statement.bindNull(41) else statement.bindDouble(41, _tmp.toDouble()) }
        entity.skiPistesTotalOpen.let { _tmp -> if (_tmp == null) statement.bindNull(42) else statement.bindDouble(42, _tmp.toDouble()) }
        entity.skiLiftsNumOpen.let { _tmp -> if (_tmp == null) statement.bindNull(43) else statement.bindDouble(43, _tmp.toDouble()) }
        entity.skiLiftsTotalOpen.let { _tmp -> if (_tmp == null) statement.bindNull(44) else statement.bindDouble(44, _tmp.toDouble()) }
        entity.skiKmNumOpen.let { _tmp -> if (_tmp == null) statement.bindNull(45) else statement.bindDouble(45, _tmp.toDouble()) }
        entity.skiKmTotalOpen.let { _tmp -> if (_tmp == null) statement.bindNull(46) else statement.bindDouble(46, _tmp.toDouble()) }
        entity.skiSource.let { _tmp -> if (_tmp == null) statement.bindNull(47) else statement.bindText(47, _tmp) }
        entity.skiStationType.let { _tmp -> if (_tmp == null) statement.bindNull(48) else statement.bindText(48, _tmp) }
        entity.skiStationTypeId.let { _tmp -> if (_tmp == null) statement.bindNull(49) else statement.bindText(49, _tmp) }
        // skiLastUpdated uses the same date formatting as date and updateTime, but only when
        // present; null stays NULL.
        entity.skiLastUpdated.let { _tmp -> if (_tmp == null) statement.bindNull(50) else statement.bindText(50, __converters.formatDateTime(_tmp)) }
        entity.skiAvalancheLevel.let { _tmp -> if (_tmp == null) statement.bindNull(51) else statement.bindLong(51, _tmp.toLong()) }
        entity.skiAvalancheText.let { _tmp -> if (_tmp == null) statement.bindNull(52) else statement.bindText(52, _tmp) }
        entity.tides.let { _tmp -> if (_tmp == null) statement.bindNull(53) else statement.bindText(53, _tmp) }
        // pollenMaxLevel is an Int widened to Long here and narrowed back with toInt in readFirst.
        entity.pollenMaxLevel.let { _tmp -> if (_tmp == null) statement.bindNull(54) else statement.bindLong(54, _tmp.toLong()) }
        entity.aqi.let { _tmp -> if (_tmp == null) statement.bindNull(55) else statement.bindText(55, _tmp) }
        // isEuropeanAqi has no null branch here, so it is always written as 1 or 0, never NULL.
        statement.bindLong(56, (if (entity.isEuropeanAqi) 1L else 0L))
        // cacheTime is bound as a raw Long, with no conversion in either direction.
        statement.bindLong(57, entity.cacheTime)
        // Last placeholder; its index must stay equal to the number of columns in the INSERT text,
        // 58.
        statement.bindText(58, __converters.formatDateTime(entity.updateTime))
      }
    }
  }

  /**
   * Writes one entity; because of OR REPLACE, a row clashing on its key is replaced, not
   * duplicated.
   */
  public override suspend fun insertConditions(currentConditionsResponse: CurrentConditionsDB) {
    // The two flags mean not read-only and in a transaction, so the insert runs on a writable
    // connection and commits as a unit.
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfCurrentConditionsDB.insert(_connection, currentConditionsResponse)
    }
  }

  /**
   * Looks up conditions by poi_info; returns null when no row matches, and only the first row
   * SQLite yields when several do.
   */
  public override suspend fun getByLocation(location: String): CurrentConditionsDB? {
    val _sql: String = "SELECT * FROM CurrentConditionsDB WHERE poi_info = ?"
    // Read-only and outside a transaction, since the query only reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try/finally closes the prepared statement even when binding or mapping throws, for
      // example when a column name is missing.
      try {
        // The location fills the single placeholder of the WHERE clause as text.
        _stmt.bindText(1, location)
        // readFirst steps the statement once, so any further matching rows are not read.
        readFirst(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the first row of the table with no filter, or null on an empty table. With more than
   * one row stored, which row comes first is not fixed, as the query has no ORDER BY.
   */
  public override suspend fun getCurrent(): CurrentConditionsDB? {
    val _sql: String = "SELECT * FROM CurrentConditionsDB"
    // Same read-only, non-transactional mode as getByLocation.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        readFirst(_stmt)
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every row of the table inside a writable transaction; getCurrent then returns null
   * until insertConditions runs again.
   */
  public override suspend fun clearCurrent() {
    // use closes the statement once step has run the DELETE, whether or not step throws.
    performSuspending(__db, false, true) { _connection ->
      _connection.prepare("DELETE FROM CurrentConditionsDB").use { _stmt ->
        _stmt.step()
      }
    }
  }

  /**
   * Reads the first row of the statement, or null when it has none.
   */
  private fun readFirst(_stmt: SQLiteStatement): CurrentConditionsDB? {
    // Column positions are looked up by name before stepping; getColumnIndexOrThrow throws when a
    // name is absent from the result, so a renamed column fails here instead of mapping the wrong
    // data. With SELECT * the positions depend on the table layout, not on this code.
    val _columnIndexOfid: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfpoi_info: Int = getColumnIndexOrThrow(_stmt, "poi_info")
    val _columnIndexOfdate: Int = getColumnIndexOrThrow(_stmt, "date")
    val _columnIndexOficonList: Int = getColumnIndexOrThrow(_stmt, "iconList")
    val _columnIndexOftemperature: Int = getColumnIndexOrThrow(_stmt, "temperature")
    val _columnIndexOfminTemperature: Int = getColumnIndexOrThrow(_stmt, "minTemperature")
    val _columnIndexOfmaxTemperature: Int = getColumnIndexOrThrow(_stmt, "maxTemperature")
    val _columnIndexOffeelsLike: Int = getColumnIndexOrThrow(_stmt, "feelsLike")
    val _columnIndexOfcloudiness: Int = getColumnIndexOrThrow(_stmt, "cloudiness")
    val _columnIndexOfwindDirection: Int = getColumnIndexOrThrow(_stmt, "windDirection")
    val _columnIndexOfwindSpeed: Int = getColumnIndexOrThrow(_stmt, "windSpeed")
    val _columnIndexOfwindGust: Int = getColumnIndexOrThrow(_stmt, "windGust")
    val _columnIndexOfrain: Int = getColumnIndexOrThrow(_stmt, "rain")
    val _columnIndexOfsnow: Int = getColumnIndexOrThrow(_stmt, "snow")
    val _columnIndexOfprobability: Int = getColumnIndexOrThrow(_stmt, "probability")
    val _columnIndexOfprobThunderstorm: Int = getColumnIndexOrThrow(_stmt, "probThunderstorm")
    val _columnIndexOfprecipitationType: Int = getColumnIndexOrThrow(_stmt, "precipitationType")
    val _columnIndexOfprecipitationIntensity: Int = getColumnIndexOrThrow(_stmt, "precipitationIntensity")
    val _columnIndexOfprecipitationText: Int = getColumnIndexOrThrow(_stmt, "precipitationText")
    val _columnIndexOfuv: Int = getColumnIndexOrThrow(_stmt, "uv")
    // timeZone is one of the columns read further down without an isNull check.
    val _columnIndexOftimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
    val _columnIndexOfsunriseStartTime: Int = getColumnIndexOrThrow(_stmt, "sunriseStartTime")
    val _columnIndexOfsunriseEndTime: Int = getColumnIndexOrThrow(_stmt, "sunriseEndTime")
    val _columnIndexOfsunsetStartTime: Int = getColumnIndexOrThrow(_stmt, "sunsetStartTime")
    val _columnIndexOfsunsetEndTime: Int = getColumnIndexOrThrow(_stmt, "sunsetEndTime")
    val _columnIndexOfisPermanentDay: Int = getColumnIndexOrThrow(_stmt, "isPermanentDay")
    val _columnIndexOfisPermanentNight: Int = getColumnIndexOrThrow(_stmt, "isPermanentNight")
    val _columnIndexOfbeachLevel: Int = getColumnIndexOrThrow(_stmt, "beachLevel")
    val _columnIndexOfbeachText: Int = getColumnIndexOrThrow(_stmt, "beachText")
    val _columnIndexOfbeachTextShort: Int = getColumnIndexOrThrow(_stmt, "beachTextShort")
    val _columnIndexOfbeachWaterTemperature: Int = getColumnIndexOrThrow(_stmt, "beachWaterTemperature")
    val _columnIndexOfmarineSwellHeight: Int = getColumnIndexOrThrow(_stmt, "marineSwellHeight")
    val _columnIndexOfmarineSwellPeriod: Int = getColumnIndexOrThrow(_stmt, "marineSwellPeriod")
    val _columnIndexOfmarineSwellHeightUnits: Int = getColumnIndexOrThrow(_stmt, "marineSwellHeightUnits")
    val _columnIndexOfambient: Int = getColumnIndexOrThrow(_stmt, "ambient")
    val _columnIndexOfadTargeting: Int = getColumnIndexOrThrow(_stmt, "adTargeting")
    val _columnIndexOfskiIsOpen: Int = getColumnIndexOrThrow(_stmt, "skiIsOpen")
    val _columnIndexOfskiSnowType: Int = getColumnIndexOrThrow(_stmt, "skiSnowType")
    val _columnIndexOfskiMinThickness: Int = getColumnIndexOrThrow(_stmt, "skiMinThickness")
    val _columnIndexOfskiMaxThickness: Int = getColumnIndexOrThrow(_stmt, "skiMaxThickness")
    val _columnIndexOfskiPistesNumOpen: Int = getColumnIndexOrThrow(_stmt, "skiPistesNumOpen")
    val _columnIndexOfskiPistesTotalOpen: Int = getColumnIndexOrThrow(_stmt, "skiPistesTotalOpen")
    val _columnIndexOfskiLiftsNumOpen: Int = getColumnIndexOrThrow(_stmt, "skiLiftsNumOpen")
    val _columnIndexOfskiLiftsTotalOpen: Int = getColumnIndexOrThrow(_stmt, "skiLiftsTotalOpen")
    val _columnIndexOfskiKmNumOpen: Int = getColumnIndexOrThrow(_stmt, "skiKmNumOpen")
    val _columnIndexOfskiKmTotalOpen: Int = getColumnIndexOrThrow(_stmt, "skiKmTotalOpen")
    val _columnIndexOfskiSource: Int = getColumnIndexOrThrow(_stmt, "skiSource")
    val _columnIndexOfskiStationType: Int = getColumnIndexOrThrow(_stmt, "skiStationType")
    val _columnIndexOfskiStationTypeId: Int = getColumnIndexOrThrow(_stmt, "skiStationTypeId")
    val _columnIndexOfskiLastUpdated: Int = getColumnIndexOrThrow(_stmt, "skiLastUpdated")
    val _columnIndexOfskiAvalancheLevel: Int = getColumnIndexOrThrow(_stmt, "skiAvalancheLevel")
    val _columnIndexOfskiAvalancheText: Int = getColumnIndexOrThrow(_stmt, "skiAvalancheText")
    val _columnIndexOftides: Int = getColumnIndexOrThrow(_stmt, "tides")
    val _columnIndexOfpollenMaxLevel: Int = getColumnIndexOrThrow(_stmt, "pollenMaxLevel")
    val _columnIndexOfaqi: Int = getColumnIndexOrThrow(_stmt, "aqi")
    val _columnIndexOfisEuropeanAqi: Int = getColumnIndexOrThrow(_stmt, "isEuropeanAqi")
    val _columnIndexOfcacheTime: Int = getColumnIndexOrThrow(_stmt, "cacheTime")
    // updateTime is the last of the 58 names; each name looked up here must have a matching column
    // written by bind.
    val _columnIndexOfupdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
    // step returns false when the result has no rows, giving null; otherwise the statement sits on
    // the first row, which is the only one mapped.
    if (!_stmt.step()) return null
    // Nullable columns test isNull first so SQL NULL maps to null, not to 0 or empty text; the
    // eight non-null fields (id, poiId, date, iconList, timeZone, isEuropeanAqi, cacheTime,
    // updateTime) are read directly. Example: skiIsOpen stored as 1 yields true, stored as 0
    // yields false. The icon JSON is parsed with a TypeToken because the generic List<IconData>
    // type is erased at runtime.
    return CurrentConditionsDB(
          id = _stmt.getLong(_columnIndexOfid),
          poiId = _stmt.getText(_columnIndexOfpoi_info),
          date = __converters.parseDateTime(_stmt.getText(_columnIndexOfdate)),
          iconList = Gson().fromJson<List<IconData>>(_stmt.getText(_columnIndexOficonList), object : TypeToken<List<IconData>>() {}.type),
          temperature = if (_stmt.isNull(_columnIndexOftemperature)) null else _stmt.getLong(_columnIndexOftemperature).toInt(),
          minTemperature = if (_stmt.isNull(_columnIndexOfminTemperature)) null else _stmt.getLong(_columnIndexOfminTemperature).toInt(),
          maxTemperature = if (_stmt.isNull(_columnIndexOfmaxTemperature)) null else _stmt.getLong(_columnIndexOfmaxTemperature).toInt(),
          feelsLike = if (_stmt.isNull(_columnIndexOffeelsLike)) null else _stmt.getLong(_columnIndexOffeelsLike).toInt(),
          cloudiness = if (_stmt.isNull(_columnIndexOfcloudiness)) null else _stmt.getLong(_columnIndexOfcloudiness).toInt(),
          windDirection = if (_stmt.isNull(_columnIndexOfwindDirection)) null else _stmt.getText(_columnIndexOfwindDirection),
          windSpeed = if (_stmt.isNull(_columnIndexOfwindSpeed)) null else _stmt.getText(_columnIndexOfwindSpeed),
          windGust = if (_stmt.isNull(_columnIndexOfwindGust)) null else _stmt.getText(_columnIndexOfwindGust),
          rain = if (_stmt.isNull(_columnIndexOfrain)) null else _stmt.getDouble(_columnIndexOfrain).toFloat(),
          snow = if (_stmt.isNull(_columnIndexOfsnow)) null else _stmt.getDouble(_columnIndexOfsnow).toFloat(),
          probability = if (_stmt.isNull(_columnIndexOfprobability)) null else _stmt.getLong(_columnIndexOfprobability).toInt(),
          probThunderstorm = if (_stmt.isNull(_columnIndexOfprobThunderstorm)) null else _stmt.getLong(_columnIndexOfprobThunderstorm).toInt(),
          precipitationType = if (_stmt.isNull(_columnIndexOfprecipitationType)) null else _stmt.getText(_columnIndexOfprecipitationType),
          precipitationIntensity = if (_stmt.isNull(_columnIndexOfprecipitationIntensity)) null else _stmt.getText(_columnIndexOfprecipitationIntensity),
          precipitationText = if (_stmt.isNull(_columnIndexOfprecipitationText)) null else _stmt.getText(_columnIndexOfprecipitationText),
          uv = if (_stmt.isNull(_columnIndexOfuv)) null else _stmt.getLong(_columnIndexOfuv).toInt(),
          timeZone = _stmt.getText(_columnIndexOftimeZone),
          sunriseStartTime = if (_stmt.isNull(_columnIndexOfsunriseStartTime)) null else _stmt.getText(_columnIndexOfsunriseStartTime),
          sunriseEndTime = if (_stmt.isNull(_columnIndexOfsunriseEndTime)) null else _stmt.getText(_columnIndexOfsunriseEndTime),
          sunsetStartTime = if (_stmt.isNull(_columnIndexOfsunsetStartTime)) null else _stmt.getText(_columnIndexOfsunsetStartTime),
          sunsetEndTime = if (_stmt.isNull(_columnIndexOfsunsetEndTime)) null else _stmt.getText(_columnIndexOfsunsetEndTime),
          isPermanentDay = if (_stmt.isNull(_columnIndexOfisPermanentDay)) null else _stmt.getLong(_columnIndexOfisPermanentDay).toInt() != 0,
          isPermanentNight = if (_stmt.isNull(_columnIndexOfisPermanentNight)) null else _stmt.getLong(_columnIndexOfisPermanentNight).toInt() != 0,
          beachLevel = if (_stmt.isNull(_columnIndexOfbeachLevel)) null else _stmt.getText(_columnIndexOfbeachLevel),
          beachText = if (_stmt.isNull(_columnIndexOfbeachText)) null else _stmt.getText(_columnIndexOfbeachText),
          beachTextShort = if (_stmt.isNull(_columnIndexOfbeachTextShort)) null else _stmt.getText(_columnIndexOfbeachTextShort),
          beachWaterTemperature = if (_stmt.isNull(_columnIndexOfbeachWaterTemperature)) null else _stmt.getLong(_columnIndexOfbeachWaterTemperature).toInt(),
          marineSwellHeight = if (_stmt.isNull(_columnIndexOfmarineSwellHeight)) null else _stmt.getText(_columnIndexOfmarineSwellHeight),
          marineSwellPeriod = if (_stmt.isNull(_columnIndexOfmarineSwellPeriod)) null else _stmt.getText(_columnIndexOfmarineSwellPeriod),
          marineSwellHeightUnits = if (_stmt.isNull(_columnIndexOfmarineSwellHeightUnits)) null else _stmt.getText(_columnIndexOfmarineSwellHeightUnits),
          ambient = if (_stmt.isNull(_columnIndexOfambient)) null else _stmt.getText(_columnIndexOfambient),
          adTargeting = if (_stmt.isNull(_columnIndexOfadTargeting)) null else _stmt.getText(_columnIndexOfadTargeting),
          skiIsOpen = if (_stmt.isNull(_columnIndexOfskiIsOpen)) null else _stmt.getLong(_columnIndexOfskiIsOpen).toInt() != 0,
          skiSnowType = if (_stmt.isNull(_columnIndexOfskiSnowType)) null else _stmt.getText(_columnIndexOfskiSnowType),
          skiMinThickness = if (_stmt.isNull(_columnIndexOfskiMinThickness)) null else _stmt.getDouble(_columnIndexOfskiMinThickness).toFloat(),
          skiMaxThickness = if (_stmt.isNull(_columnIndexOfskiMaxThickness)) null else _stmt.getDouble(_columnIndexOfskiMaxThickness).toFloat(),
          skiPistesNumOpen = if (_stmt.isNull(_columnIndexOfskiPistesNumOpen)) null else _stmt.getDouble(_columnIndexOfskiPistesNumOpen).toFloat(),
          skiPistesTotalOpen = if (_stmt.isNull(_columnIndexOfskiPistesTotalOpen)) null else _stmt.getDouble(_columnIndexOfskiPistesTotalOpen).toFloat(),
          skiLiftsNumOpen = if (_stmt.isNull(_columnIndexOfskiLiftsNumOpen)) null else _stmt.getDouble(_columnIndexOfskiLiftsNumOpen).toFloat(),
          skiLiftsTotalOpen = if (_stmt.isNull(_columnIndexOfskiLiftsTotalOpen)) null else _stmt.getDouble(_columnIndexOfskiLiftsTotalOpen).toFloat(),
          skiKmNumOpen = if (_stmt.isNull(_columnIndexOfskiKmNumOpen)) null else _stmt.getDouble(_columnIndexOfskiKmNumOpen).toFloat(),
          skiKmTotalOpen = if (_stmt.isNull(_columnIndexOfskiKmTotalOpen)) null else _stmt.getDouble(_columnIndexOfskiKmTotalOpen).toFloat(),
          skiSource = if (_stmt.isNull(_columnIndexOfskiSource)) null else _stmt.getText(_columnIndexOfskiSource),
          skiStationType = if (_stmt.isNull(_columnIndexOfskiStationType)) null else _stmt.getText(_columnIndexOfskiStationType),
          skiStationTypeId = if (_stmt.isNull(_columnIndexOfskiStationTypeId)) null else _stmt.getText(_columnIndexOfskiStationTypeId),
          skiLastUpdated = if (_stmt.isNull(_columnIndexOfskiLastUpdated)) null else __converters.parseDateTime(_stmt.getText(_columnIndexOfskiLastUpdated)),
          skiAvalancheLevel = if (_stmt.isNull(_columnIndexOfskiAvalancheLevel)) null else _stmt.getLong(_columnIndexOfskiAvalancheLevel).toInt(),
          skiAvalancheText = if (_stmt.isNull(_columnIndexOfskiAvalancheText)) null else _stmt.getText(_columnIndexOfskiAvalancheText),
          tides = if (_stmt.isNull(_columnIndexOftides)) null else _stmt.getText(_columnIndexOftides),
          pollenMaxLevel = if (_stmt.isNull(_columnIndexOfpollenMaxLevel)) null else _stmt.getLong(_columnIndexOfpollenMaxLevel).toInt(),
          aqi = if (_stmt.isNull(_columnIndexOfaqi)) null else _stmt.getText(_columnIndexOfaqi),
          isEuropeanAqi = _stmt.getLong(_columnIndexOfisEuropeanAqi).toInt() != 0,
          cacheTime = _stmt.getLong(_columnIndexOfcacheTime),
          updateTime = __converters.parseDateTime(_stmt.getText(_columnIndexOfupdateTime)),
    )
  }

  /**
   * getRequiredConverters returns no converter classes: the conversions here call the Converters
   * object held in __converters and Gson directly.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
