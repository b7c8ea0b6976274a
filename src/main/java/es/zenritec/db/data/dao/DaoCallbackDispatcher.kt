/*
 * Dispatches one call to one of thirty bodies chosen by caseIndex: indexes 0 through 28 each have
 * a branch, and every other value falls to the final tide branch. The constructor fixes receiver
 * and argument, while invoke supplies p1 at call time, so one instance serves a fixed pairing and
 * can be called repeatedly. Database branches expect p1 to be an SQLiteConnection. They either
 * hand argument to an adapter on the receiver DAO, or prepare, bind, step and close a statement
 * themselves. The other branches handle a fragment result Bundle, a gradient drawn in a DrawScope,
 * mapping of search and ski data, and tide view model state. Every branch casts its inputs with
 * as, so a wrong outer type fails with ClassCastException at the cast.
 */
package es.zenritec.db.data.dao

import android.graphics.LinearGradient
import android.graphics.Shader
import android.os.Bundle
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.lifecycle.MutableLiveData
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.IconData
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.presentation.extensions.sortRegionsByLevel
import es.zenritec.coretemp.presentation.extensions.removeObserversFromList
import es.zenritec.coretemp.presentation.model.filter.SelectedRegionDisplayModel
import es.zenritec.db.data.model.TabBarDB
import es.zenritec.db.data.model.WeatherSegmentDB
import es.zenritec.filters.presentation.view.FilterFragment
import es.zenritec.filters.presentation.viewmodel.FilterViewModel
import es.zenritec.maps.data.MapRepository
import es.zenritec.search.data.model.SearchEntity
import es.zenritec.ski.data.SkiRepository
import es.zenritec.ski.data.model.SkiCamsEntity
import es.zenritec.ski.data.model.SkiCamsResponse
import es.zenritec.storage.data.dao.AirQualityMapDao_Impl
import es.zenritec.storage.data.dao.BookmarkDao_Impl
import es.zenritec.storage.data.dao.ELTPointOfInterestDao_Impl
import es.zenritec.storage.data.dao.EditorialContentDao_Impl
import es.zenritec.storage.data.dao.MapLayerDao_Impl
import es.zenritec.storage.data.dao.NotificationHistoryDao_Impl
import es.zenritec.storage.data.dao.RecentDao_Impl
import es.zenritec.storage.data.dao.WidgetDataDao_Impl
import es.zenritec.storage.data.model.EditorialContentDB
import es.zenritec.storage.data.model.RecentDB
import es.zenritec.tide.domain.model.TideDetailsAllInfo
import es.zenritec.tide.presentation.TidesViewModel
import es.zenritec.tide.presentation.TidesViewModelAction
import kotlinx.coroutines.flow.update
import java.time.ZonedDateTime
import java.util.Date
import kotlin.math.max
import kotlin.math.min

/**
 * Shared callback for DAO transactions and for view and view model lambdas; [caseIndex] selects
 * the body that runs on [receiver] and [argument].
 */
class DaoCallbackDispatcher(
  val caseIndex: Int,
  val receiver: Any?,
  val argument: Any?,
) : Function1<Any?, Any?> {
  /**
   * Returns whatever the selected branch yields: row ids for the insert branches (a list, or a
   * single id for 24), a mapped list or Pair for the mapping branches, query rows for 8 and 25,
   * and Unit otherwise. The expected type of p1 depends on caseIndex, so callers must pair each
   * index with matching receiver, argument and p1 values.
   */
  override fun invoke(p1: Any?): Any? {
    return when(caseIndex) {
      0 -> {
        // The adapter receives the connection passed in as p1. The List<Nothing> cast only
        // satisfies the adapter's generic parameter; the list's elements are not checked here. The
        // returned list holds one row id per element, in list order.
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as RegionDao_Impl).__insertAdapterOfRegionDB.insertAndReturnIdsList(_connection, argument as List<Nothing>)
      }
      1 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as RegionDao_Impl).__updateAdapterOfRegionDB.handleMultiple(_connection, argument as
            ArrayList<Nothing>)
        // The value handleMultiple returns is dropped, and this branch always yields Unit.
        Unit
      }
      2 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as SponsorDao_Impl).__insertAdapterOfSponsorDB.insertAndReturnIdsList(_connection, argument as
            List<Nothing>)
      }
      // Like branch 1, this update branch discards the adapter result and yields Unit, while
      // branch 4 below returns the ids from the StructureDao_Impl insert adapter.
      3 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as StructureDao_Impl).__updateAdapter.handleMultiple(_connection, argument as ArrayList<Nothing>)
        Unit
      }
      4 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as StructureDao_Impl).__insertIgnoreAdapter.insertAndReturnIdsList(_connection, argument as List<Nothing>)
      }
      5 -> {
        // Inserts one TabBarDB rather than a list, and returns Unit instead of a row id.
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as TabBarDao_Impl).__insertReplaceAdapter.insert(_connection, argument as TabBarDB)
        Unit
      }
      // argument is cast to ArrayList here, so any other List implementation fails at this cast
      // even though branch 0's plain List cast would accept it.
      6 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as WarningDao_Impl).__insertAdapter.insertAndReturnIdsList(_connection, argument as
            ArrayList<Nothing>)
      }
      7 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as WeatherSegmentDao_Impl).__insertAdapterOfWeatherSegmentDB.insertAndReturnIdsList(_connection, argument as List<WeatherSegmentDB>)
      }
      // Reads every WeatherSegmentDB row whose poi_info equals receiver, in ascending id order.
      // Unlike the other DAO branches, receiver holds the bound value and argument holds the DAO,
      // whose converters decode the date and icon columns.
      8 -> {
        val _poiInfo: String = receiver as String
        val _dao: WeatherSegmentDao_Impl = argument as WeatherSegmentDao_Impl
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        val _stmt = _connection.prepare("SELECT * FROM WeatherSegmentDB WHERE poi_info = ? ORDER BY id ASC")
        // The try/finally closes the statement on every exit, including a conversion error thrown
        // partway through the loop.
        try {
          _stmt.bindText(1, _poiInfo)
          // Column positions are resolved by name once, before stepping. Room's
          // getColumnIndexOrThrow throws if a column is absent, so a renamed column fails here
          // rather than reading the wrong slot.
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
          val _columnIndexOfPrecipitationIntensity: Int = getColumnIndexOrThrow(_stmt, "precipitationIntensity")
          val _columnIndexOfPrecipitationText: Int = getColumnIndexOrThrow(_stmt, "precipitationText")
          val _columnIndexOfCloudiness: Int = getColumnIndexOrThrow(_stmt, "cloudiness")
          val _columnIndexOfPressure: Int = getColumnIndexOrThrow(_stmt, "pressure")
          val _columnIndexOfHumidity: Int = getColumnIndexOrThrow(_stmt, "humidity")
          val _columnIndexOfValidTime: Int = getColumnIndexOrThrow(_stmt, "validTime")
          val _result: MutableList<WeatherSegmentDB> = ArrayList()
    // Each step advances one row, and the loop ends when step returns false, so no matching rows
    // yields an empty list rather than null.
    while (_stmt.step()) {
      val _item: WeatherSegmentDB
      val _tmpId: Long
      _tmpId = _stmt.getLong(_columnIndexOfId)
      val _tmpPoiInfo: String
      _tmpPoiInfo = _stmt.getText(_columnIndexOfPoiInfo)
      val _tmpDate: ZonedDateTime
      val _tmp_1: String
      _tmp_1 = _stmt.getText(_columnIndexOfDate)
      // The date column is read as text with no null check, then converted through the DAO's
      // converters.
      _tmpDate = _dao.converters.parseDateTime(_tmp_1)
      val _tmpIconList: List<IconData>
      val _tmp_2: String?
      if (_stmt.isNull(_columnIndexOfIconList)) {
        _tmp_2 = null
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfIconList)
      }
      // A NULL iconList is passed to fromJson as null. If the converter returns null, error throws
      // IllegalStateException and the whole read aborts.
      val _tmp_3: List<IconData>? = _dao.converters.fromJson(_tmp_2)
      if (_tmp_3 == null) {
        error("Expected NON-NULL 'kotlin.collections.List<es.zenritec.core.domain.model.IconData>', but it was NULL.")
      } else {
        _tmpIconList = _tmp_3
      }
      val _tmpTemperature: Int?
      if (_stmt.isNull(_columnIndexOfTemperature)) {
        _tmpTemperature = null
      } else {
        // Integer columns come back as Long and are narrowed with toInt, which keeps only the low
        // 32 bits; for example, 3000000000 becomes -1294967296.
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
        // Real columns are read as Double and narrowed to Float, so digits beyond Float precision
        // are lost.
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
      // Like id, validTime is read without an isNull check, unlike the optional columns above.
      _tmpValidTime = _stmt.getLong(_columnIndexOfValidTime)
      // Constructor arguments are positional, so their order must follow WeatherSegmentDB's
      // parameters. Adding a column means changing both the index lookups and this call.
      _item =
          WeatherSegmentDB(_tmpId,_tmpPoiInfo,_tmpDate,_tmpIconList,_tmpTemperature,_tmpWindDirection,_tmpWindSpeed,_tmpWindGust,_tmpRain,_tmpSnow,_tmpPrecipitationProb,_tmpThunderProb,_tmpPrecipitationType,_tmpPrecipitationIntensity,_tmpPrecipitationText,_tmpCloudiness,_tmpPressure,_tmpHumidity,_tmpValidTime)
      _result.add(_item)
    }
          _result
        } finally {
          _stmt.close()
        }
      }
      // p1 is the fragment result Bundle, receiver the regions LiveData, and argument the
      // FilterFragment.
      9 -> {
        val result: Bundle? = p1 as Bundle?
        val fragment = argument as FilterFragment
        // A null Bundle skips region selection, but the sort and observer removal below still run.
        result?.let {
    try {
      // The regionType string is parsed with Gson into a SelectedRegionDisplayModel, which is
      // handed to the view model's selectRegion with true as its second argument.
      val selectedRegion: SelectedRegionDisplayModel = Gson().fromJson(result.getString("regionType", ""),
        SelectedRegionDisplayModel::class.java
      )
      (fragment.viewModel as FilterViewModel).selectRegion(selectedRegion, true)
    } catch (exception : Exception) {
      // Any Exception from parsing or selection is recorded to Crashlytics and swallowed, so a
      // malformed payload does not stop the cleanup that follows.
      Firebase.crashlytics.recordException(exception)
    }

    }
    // Sorting and observer removal run for every result, whether or not a region was selected.
    val data = receiver as MutableLiveData<*>
    data.sortRegionsByLevel()
    fragment.removeObserversFromList(listOf(data))
        Unit
      }
      // Maps the argument list through the repository's layerMapper and returns the mapped result;
      // p1 is ignored.
      10 -> {
        (receiver as MapRepository).layerMapper.mapList(argument as List<*>)
      }
      11 -> {
        val scope: DrawScope = p1 as DrawScope
        val canvas = scope.drawContext.canvas
        val paint = Paint()
        // The gradient runs diagonally from the top-left to the bottom-right of the draw area.
        // receiver supplies the colors and argument the stop positions, and Android's
        // LinearGradient requires both arrays to have equal length; for example, two colors with
        // stops 0f and 1f blend from the first color to the second across that diagonal.
        paint.shader = LinearGradient(0.0f, 0.0f, scope.size.width, scope.size.height,
            (receiver as ArrayList<Int>).toIntArray(), (argument as ArrayList<Float>).toFloatArray(), Shader.TileMode.CLAMP)
        // The rectangle fills the whole scope with 20-pixel corner radii on both axes, and a new
        // Paint is built on each draw.
        canvas.drawRoundRect(0.0f, 0.0f, scope.size.width, scope.size.height, 20.0f, 20.0f, paint)
        Unit
      }
      12 -> {
        // Pairs the search result's POI id with the argument list unchanged; p1 is ignored.
        val poiId = (receiver as SearchEntity).data.poi.id
        Pair(poiId, argument as ArrayList<*>)
      }
      13 -> {
        // Each entity is mapped together with the id from the ski cams response, so every
        // resulting domain item carries that same id.
        val entities = p1 as List<SkiCamsEntity>
        entities.map { entity ->
          (receiver as SkiRepository).skiCamsEntityMapper.mapToDomain(Pair((argument as SkiCamsResponse).data.id, entity))
        }
      }
      14 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as AirQualityMapDao_Impl).__deleteOrUpdateAdapterOfAirQualityMapDB.handleMultiple(_connection, argument as ArrayList<Nothing>)
        Unit
      }
      15 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as AirQualityMapDao_Impl).__insertAdapterOfAirQualityMapDB.insertAndReturnIdsList(_connection, argument as List<Nothing>)
      }
      16 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as BookmarkDao_Impl).__insertAdapterOfBookmarkDB.insertAndReturnIdsList(_connection, argument as List<Nothing>)
      }
      17 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as ELTPointOfInterestDao_Impl).insertAdapter.insertAndReturnIdsList(_connection,
            argument as List<Nothing>)
      }
      18 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as ELTPointOfInterestDao_Impl).updateAdapter.handleMultiple(_connection, argument as ArrayList<Nothing>)
        Unit
      }
      // Inserts a single EditorialContentDB and returns Unit.
      19 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as EditorialContentDao_Impl).insertAdapter.insert(_connection,
            argument as EditorialContentDB)
        Unit
      }
      // Although the whole ArrayList goes to insert, any result is discarded and Unit returned.
      20 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as MapLayerDao_Impl).insertAdapter.insert(_connection, argument as
            ArrayList<Nothing>)
        Unit
      }
      21 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as NotificationHistoryDao_Impl).insertAdapter.insertAndReturnIdsList(_connection,
            argument as List<Nothing>)
      }
      22 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as NotificationHistoryDao_Impl).updateAdapter.handleMultiple(_connection, argument as ArrayList<Nothing>)
        Unit
      }
      // Runs the SQL held in receiver, binding each string in argument to successive 1-based
      // parameters; for example, ["a", "b"] binds "a" to parameter 1 and "b" to parameter 2. The
      // statement is stepped once, and any row it returns is ignored.
      23 -> {
        val _items = argument as List<String>
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        val _stmt = _connection.prepare(receiver as String)
        try {
          var _argIndex = 1
          for (_item in _items) {
            _stmt.bindText(_argIndex, _item)
            _argIndex++
          }
          _stmt.step()
        } finally {
          _stmt.close()
        }
        Unit
      }
      // A single-row insert that returns the new row id rather than a list.
      24 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as RecentDao_Impl).insertAdapter.insertAndReturnId(_connection, argument as
            RecentDB)
      }
      // Loads all RecentDB rows for the POI id held in receiver; argument is not used.
      25 -> {
        val _poiId: String = receiver as String
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        val _stmt = _connection.prepare("SELECT * FROM RecentDB WHERE poi_id = ?")
        try {
          _stmt.bindText(1, _poiId)
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
          val _columnIndexOfPoiId: Int = getColumnIndexOrThrow(_stmt, "poi_id")
          val _result: MutableList<RecentDB> = ArrayList()
          while (_stmt.step()) {
            val _item: RecentDB
            val _tmpId: Long
            _tmpId = _stmt.getLong(_columnIndexOfId)
            val _tmpCreatedAt: Date
            val _tmp_1: Long?
            if (_stmt.isNull(_columnIndexOfCreatedAt)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt)
            }
            // Stored epoch milliseconds become a Date
            val _tmp_2: Date? = if (_tmp_1 != null) Date(_tmp_1) else null
            // A NULL createdAt aborts the read with IllegalStateException, since RecentDB needs a
            // non-null Date.
            if (_tmp_2 == null) {
              error("Expected NON-NULL 'java.util.Date', but it was NULL.")
            } else {
              _tmpCreatedAt = _tmp_2
            }
            val _tmpPoiId: String
            _tmpPoiId = _stmt.getText(_columnIndexOfPoiId)
            _item = RecentDB(_tmpId,_tmpCreatedAt,_tmpPoiId)
            _result.add(_item)
          }
          _result
        } finally {
          _stmt.close()
        }
      }
      26 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as WidgetDataDao_Impl).__deleteOrUpdateAdapterOfWidgetDB.handleMultiple(_connection, argument as ArrayList<Nothing>)
        Unit
      }
      27 -> {
        val _connection: SQLiteConnection = p1 as SQLiteConnection
        (receiver as WidgetDataDao_Impl).__insertAdapterOfWidgetDB.insertAndReturnIdsList(_connection, argument as
            List<Nothing>)
      }
      // p1 pairs current conditions with the POI. Either side may be null, and the values taken
      // from them then fall back to null or empty strings.
      28 -> {
        val json = p1 as Pair<CurrentConditions?, Poi?>
            val adsCustomParams = json.first?.adTargeting
            val model = receiver as TidesViewModel
            model.adsCustomParams = adsCustomParams
            model.poiName = json.second?.name.orEmpty()
            model.regionUrl = json.second?.regionList?.findRegion()?.url.orEmpty()
            // showCtaCoastalPoint is true for any POI type other than "beach", including a null
            // POI or type. For example, type "marina" gives true and "beach" gives false.
            model._uiState.update { currentState -> currentState.copy(showCtaCoastalPoint = json.second?.type != "beach") }
            (argument as TidesViewModelAction).invoke()
        Unit
      }
      else -> {
        val tideDetailsData = p1 as TideDetailsAllInfo

        val model = receiver as TidesViewModel
        // Both folds start from 0.0f, so the range always includes zero. Heights 0.5 and 1.8 give
        // min 0.0 and max 1.8; heights -0.3 and 2.1 give min -0.3 and max 2.1; an empty lineData
        // gives 0.0 for both.
        model.minLevel = tideDetailsData.lineData.fold(
            0.0f,
            { minLevel, tideChartData ->
                min(minLevel, tideChartData.height)
            })
        model.maxLevel = tideDetailsData.lineData.fold(
            0.0f,
            { maxLevel, tideChartData ->
                max(maxLevel, tideChartData.height)
            })
        // Only the second element of the argument Pair goes with the tide data; the first is
        // ignored.
        model.itemDataResponse = model.tideDetailsDisplayMapper.buildDisplayModels(Pair(tideDetailsData, (argument as Pair<*, *>).second))

        val tabDataList = model.itemDataResponse.first

        model._uiState.update { currentState ->
            currentState.copy(tabDataList = tabDataList)
        }

        // Selects the tab flagged as selected. If none is flagged, indexOfFirst returns -1, and
        // that value is passed to selectTideTab as it is.
        model.selectTideTab(model.itemDataResponse.first.indexOfFirst { animatedTabItemDisplayModel -> animatedTabItemDisplayModel.selected })

        // The loader is hidden last, after the state update and tab selection.
        model.hideLoader()
        Unit
      }
    }
  }
}
