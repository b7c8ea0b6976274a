/*
 * Reads every stored forecast row tied to one height id, as a function object that runs on an open
 * SQLite connection and returns a list. The selector picks the table: 0 reads day forecasts
 * through a DayForecastDao_Impl, and any other value reads hour forecasts through an
 * HourForecastDao_Impl, so dao must match the selector. Each branch binds heightInfo into its
 * query and looks up column positions once. It then steps through the rows, building a
 * DayForecastDB or HourForecastDB from each, with the dao's converters turning the date and icon
 * list text into objects. The statement is closed whether the read finishes or throws.
 */
package es.zenritec.db.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import es.zenritec.core.domain.model.IconData
import es.zenritec.db.data.model.DayForecastDB
import es.zenritec.db.data.model.HourForecastDB
import java.time.ZonedDateTime

/**
 * Implements the function type (SQLiteConnection) -> Any?, so an instance can be passed wherever a
 * connection callback of that shape is expected. The three fields are fixed at construction and
 * only read in invoke, so running one instance twice repeats the same query.
 */
class ForecastByHeightQuery(
    val heightInfo: Long,
    val dao: BaseDao,
    val selector: Int,
) : (SQLiteConnection) -> Any? {
    /**
     * The result is a MutableList typed as Any?, so the caller must cast it according to the
     * selector it passed. For example, selector 0 yields a list of DayForecastDB, while 1, 2 or -1
     * all yield a list of HourForecastDB.
     */
    override fun invoke(conn: SQLiteConnection): Any? = when (this.selector) {
        0 -> {
            // The cast throws ClassCastException if selector 0 comes with a dao of another type.
            // Here impl is used only to reach its converters.
            val impl = this.dao as DayForecastDao_Impl
            // with returns the value of its block's last expression, so result becomes the list
            // built inside the try.
            val result = with(DayForecastDao_Impl.Companion) {
      // Only rows whose height_info equals the bound value are returned, ordered by id rather than
      // by date. No match gives an empty list, not null.
      val _stmt: SQLiteStatement = conn.prepare("SELECT * FROM DayForecastDB WHERE height_info = ? ORDER BY id ASC")
      try {
        // SQLite numbers statement parameters from 1, and the single ? takes heightInfo.
        var _argIndex = 1
        _stmt.bindLong(_argIndex, heightInfo)
        // Each column position is looked up by name once, before any row is read. The lookup keeps
        // working if SELECT * returns the columns in another order, but getColumnIndexOrThrow
        // throws if a named column is absent. Every name below must therefore exist in the table.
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
        val _columnIndexOfPrecipitationProb: Int = getColumnIndexOrThrow(_stmt, "precipitationProb")
        val _columnIndexOfThunderProb: Int = getColumnIndexOrThrow(_stmt, "thunderProb")
        val _columnIndexOfPrecipitationType: Int = getColumnIndexOrThrow(_stmt, "precipitationType")
        val _columnIndexOfPrecipitationIntensity: Int = getColumnIndexOrThrow(_stmt, "precipitationIntensity")
        val _columnIndexOfPrecipitationText: Int = getColumnIndexOrThrow(_stmt, "precipitationText")
        val _columnIndexOfAirPressure: Int = getColumnIndexOrThrow(_stmt, "airPressure")
        val _columnIndexOfMaxUv: Int = getColumnIndexOrThrow(_stmt, "maxUv")
        val _columnIndexOfTimeZone: Int = getColumnIndexOrThrow(_stmt, "timeZone")
        val _columnIndexOfSunriseStartTime: Int =
            getColumnIndexOrThrow(_stmt, "sunriseStartTime")
        val _columnIndexOfSunriseEndTime: Int = getColumnIndexOrThrow(_stmt, "sunriseEndTime")
        val _columnIndexOfSunsetStartTime: Int = getColumnIndexOrThrow(_stmt, "sunsetStartTime")
        val _columnIndexOfSunsetEndTime: Int = getColumnIndexOrThrow(_stmt, "sunsetEndTime")
        val _columnIndexOfPermanentDay: Int = getColumnIndexOrThrow(_stmt, "isPermanentDay")
        val _columnIndexOfPermanentNight: Int = getColumnIndexOrThrow(_stmt, "isPermanentNight")
        val _columnIndexOfMoonTitle: Int = getColumnIndexOrThrow(_stmt, "moonTitle")
        val _columnIndexOfMoonIcon: Int = getColumnIndexOrThrow(_stmt, "moonIcon")
        val _columnIndexOfHeightInfo: Int = getColumnIndexOrThrow(_stmt, "height_info")
        val _columnIndexOfWaveLevel: Int = getColumnIndexOrThrow(_stmt, "waveLevel")
        val _columnIndexOfWaterTemperature: Int = getColumnIndexOrThrow(_stmt, "waterTemperature")
        val _columnIndexOfValidTime: Int = getColumnIndexOrThrow(_stmt, "validTime")
        // Gains one item per returned row in query order, and stays empty when no row matches.
        val _result: MutableList<DayForecastDB> = mutableListOf()
        // step moves to the next row and returns false once the rows run out, which ends the loop.
        while (_stmt.step()) {
          val _item: DayForecastDB
          val _tmpId: Long
          // id, date, timeZone, height_info and validTime are read without an isNull check, unlike
          // the nullable fields that follow.
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDate: ZonedDateTime
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDate)
          // The date is stored as text and parsed into a ZonedDateTime by the dao's converters.
          _tmpDate = impl.converters.parseDateTime(_tmp)
          val _tmpIconList: List<IconData>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfIconList)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfIconList)
          }
          // The converter is called even when the column is NULL, in which case it gets null. If
          // it returns null, error throws IllegalStateException and the whole read fails, not just
          // that row. The statement is still closed in the finally block.
          val _tmpIconListOrNull: List<IconData>? = impl.converters.fromJson(_tmp_1)
          if (_tmpIconListOrNull == null) {
            error("Expected NON-NULL 'kotlin.collections.List<es.zenritec.core.domain.model.IconData>', but it was NULL.")
          } else {
            _tmpIconList = _tmpIconListOrNull
          }
          val _tmpMaxTemperature: Int?
          if (_stmt.isNull(_columnIndexOfMaxTemperature)) {
            _tmpMaxTemperature = null
          } else {
            // SQLite hands integers back as Long, and toInt keeps only the low 32 bits: a stored
            // 4294967297 becomes 1. A NULL column stays null rather than becoming 0.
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
            // REAL values come back as Double and are narrowed to Float, so a stored 0.1 becomes
            // the nearest float, 0.1f.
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
          val _tmpMaxUv: Int?
          if (_stmt.isNull(_columnIndexOfMaxUv)) {
            _tmpMaxUv = null
          } else {
            _tmpMaxUv = _stmt.getLong(_columnIndexOfMaxUv).toInt()
          }
          val _tmpTimeZone: String
          // timeZone is non-null text here, unlike the sunrise and sunset times below, which keep
          // NULL as null.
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
          if (_stmt.isNull(_columnIndexOfPermanentDay)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfPermanentDay).toInt()
          }
          // A flag stored as an integer maps 0 to false and any other value, such as 1 or 2, to
          // true. NULL stays null, so a caller can tell "unknown" from false.
          _tmpIsPermanentDay = _tmp_2?.let { it != 0 }
          val _tmpIsPermanentNight: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfPermanentNight)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfPermanentNight).toInt()
          }
          _tmpIsPermanentNight = _tmp_3?.let { it != 0 }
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
          val _tmpHeightInfo: Long
          // height_info is read back from the row even though it always equals the bound
          // heightInfo, because of the WHERE clause.
          _tmpHeightInfo = _stmt.getLong(_columnIndexOfHeightInfo)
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
          // Arguments are positional and must follow DayForecastDB's constructor order. Swapping
          // two fields of the same type, such as maxTemperature and minTemperature, would still
          // compile but would silently exchange their values.
          _item = DayForecastDB(_tmpId,_tmpDate,_tmpIconList,_tmpMaxTemperature,_tmpMinTemperature,_tmpCloudiness,_tmpWindDirection,_tmpWindSpeed,_tmpRain,_tmpSnow,_tmpPrecipitationProb,_tmpThunderProb,_tmpPrecipitationType,_tmpPrecipitationIntensity,_tmpPrecipitationText,_tmpAirPressure,_tmpMaxUv,_tmpTimeZone,_tmpSunriseStartTime,_tmpSunriseEndTime,_tmpSunsetStartTime,_tmpSunsetEndTime,_tmpIsPermanentDay,_tmpIsPermanentNight,_tmpMoonTitle,_tmpMoonIcon,_tmpHeightInfo,_tmpWaveLevel,_tmpWaterTemperature,_tmpValidTime)
          _result.add(_item)
        }
        // The list is the value of the try expression, and the finally block runs without
        // replacing it.
        _result
      } finally {
        // Closing in finally releases the prepared statement both after the last row and when a
        // column lookup, a converter or error throws.
        _stmt.close()
      }
      }
            result
        }
        else -> {
            // Every selector other than 0 lands here, negatives included, so the dao must be an
            // HourForecastDao_Impl or the cast throws ClassCastException.
            val impl = this.dao as HourForecastDao_Impl
            val result = with(HourForecastDao_Impl.Companion) {
      // Same filter and id ordering as the day query, run against the hour table. No match gives
      // an empty list.
      val _stmt: SQLiteStatement = conn.prepare("SELECT * FROM HourForecastDB WHERE height_info = ? ORDER BY id ASC")
      try {
        // The parameter index again starts at 1 for the single placeholder.
        var _argIndex = 1
        _stmt.bindLong(_argIndex, heightInfo)
        // The hour table has temperature, feelsLike, windGust, humidity and uv in place of the
        // day-only columns such as the sunrise, moon and wave fields. Each name must exist, or the
        // lookup throws.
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
        val _columnIndexOfHeightInfo: Int = getColumnIndexOrThrow(_stmt, "height_info")
        val _columnIndexOfValidTime: Int = getColumnIndexOrThrow(_stmt, "validTime")
        val _result: MutableList<HourForecastDB> = mutableListOf()
        // Rows are read in id order, and one HourForecastDB is added per row.
        while (_stmt.step()) {
          val _item: HourForecastDB
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDate: ZonedDateTime
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDate)
          // The hour date goes through the same converter as the day date and is read without a
          // null check.
          _tmpDate = impl.converters.parseDateTime(_tmp)
          val _tmpIconList: List<IconData>
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfIconList)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfIconList)
          }
          // Same rule as the day branch: the converter gets null for a NULL column, and a null
          // result throws, ending the whole read.
          val _tmpIconListOrNull: List<IconData>? = impl.converters.fromJson(_tmp_1)
          if (_tmpIconListOrNull == null) {
            error("Expected NON-NULL 'kotlin.collections.List<es.zenritec.core.domain.model.IconData>', but it was NULL.")
          } else {
            _tmpIconList = _tmpIconListOrNull
          }
          val _tmpTemperature: Int?
          if (_stmt.isNull(_columnIndexOfTemperature)) {
            _tmpTemperature = null
          } else {
            // Narrowed with toInt like the day integers, and NULL is kept as null.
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
            // Narrowed from Double to Float, as in the day branch.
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
          val _tmpHeightInfo: Long
          _tmpHeightInfo = _stmt.getLong(_columnIndexOfHeightInfo)
          val _tmpValidTime: Long
          _tmpValidTime = _stmt.getLong(_columnIndexOfValidTime)
          // Positional arguments must match HourForecastDB's constructor order, with windGust
          // between windSpeed and rain. Moving a same-typed field would compile but misplace its
          // value.
          _item = HourForecastDB(_tmpId,_tmpDate,_tmpIconList,_tmpTemperature,_tmpFeelsLike,_tmpCloudiness,_tmpWindDirection,_tmpWindSpeed,_tmpWindGust,_tmpRain,_tmpSnow,_tmpPrecipitationProb,_tmpThunderProb,_tmpPrecipitationType,_tmpPrecipitationIntensity,_tmpPrecipitationText,_tmpAirPressure,_tmpHumidity,_tmpUv,_tmpHeightInfo,_tmpValidTime)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed here on every path, including when a converter or lookup throws.
        _stmt.close()
      }
      }
            result
        }
    }
}
