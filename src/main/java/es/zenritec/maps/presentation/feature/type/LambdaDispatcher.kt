/*
 * Runs one of several fixed actions chosen by the integer `selector`, which is set at construction
 * and never changes, so every call to invoke on one instance takes the same branch. The branches
 * fall into three kinds: some accept an error or flag and return Unit, some read one property from
 * a screen's UiState, and some run an SQL statement on a given SQLiteConnection and turn the rows
 * into storage models. No state is shared between calls. The caller must pass an argument of the
 * type the chosen branch casts to, or the call fails.
 */
package es.zenritec.maps.presentation.feature.type

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.db.data.model.PoiDB
import es.zenritec.search.presentation.SearchViewModel
import es.zenritec.seasports.presentation.CoastalPointInfoViewModel
import es.zenritec.seasports.presentation.CoastalPointViewModel
import es.zenritec.ski.presentation.SkiCamsViewModel
import es.zenritec.ski.presentation.SkiInfoViewModel
import es.zenritec.ski.presentation.SkiTrackMapInfoViewModel
import es.zenritec.storage.data.dao.AirQualityMapDao_Impl
import es.zenritec.storage.data.dao.BookmarkDao_Impl
import es.zenritec.storage.data.dao.ELTPointOfInterestDao_Impl
import es.zenritec.storage.data.dao.EditorialContentDao_Impl
import es.zenritec.storage.data.dao.MapLayerDao_Impl
import es.zenritec.storage.data.dao.RecentDao_Impl
import es.zenritec.storage.data.model.AirQualityMapDB
import es.zenritec.storage.data.model.BookmarkDB
import es.zenritec.storage.data.model.PoiAndFavoriteDbData
import es.zenritec.storage.data.model.PoiNotificationDbData
import es.zenritec.tide.presentation.TidesViewModel

/* Merged lambda dispatcher; the selector picks which lambda body runs. */
class LambdaDispatcher(val selector: Int) : Function1<Any?, Any?> {
    /**
     * The argument is cast to the type the selected branch expects, and a mismatch throws a
     * ClassCastException before any work is done. Selectors 0 to 28 each have their own branch;
     * any other value, including a negative one, reaches the final branch, which treats the
     * argument as a TidesViewModel.UiState and returns its tabDataList.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        // The cast is to a nullable type, so both null and a BaseError are accepted, and the value
        // is then dropped and Unit returned. Selectors 1, 3, 10 and 14 behave the same way.
        0 -> (p1 as BaseError?).let { Unit }
        1 -> (p1 as BaseError?).let { Unit }
        // This cast is to the non-null Boolean, so a null argument makes the call throw instead of
        // returning Unit.
        2 -> (p1 as Boolean).let { Unit }
        3 -> (p1 as BaseError?).let { Unit }
        // Selectors 4 to 9 each take the same SearchViewModel.UiState and return one of its
        // properties unchanged, so the result type depends on the selector.
        4 -> (p1 as SearchViewModel.UiState).let { it.infoType }
        5 -> (p1 as SearchViewModel.UiState).let { it.bookmarkAnalytics }
        6 -> (p1 as SearchViewModel.UiState).let { it.removeRecent }
        7 -> (p1 as SearchViewModel.UiState).let { it.selectedPoiId }
        8 -> (p1 as SearchViewModel.UiState).let { it.homeIncentiveAnalytic }
        9 -> (p1 as SearchViewModel.UiState).let { it.isClearEnabled }
        10 -> (p1 as BaseError?).let { Unit }
        // Selectors 11 to 16 each return a single property from a seasports or ski UiState, with
        // one state class per selector.
        11 -> (p1 as CoastalPointViewModel.UiState).let { it.isLoadSeaSpotLocation }
        12 -> (p1 as CoastalPointInfoViewModel.UiState).let { it.displayModel }
        13 -> (p1 as SkiCamsViewModel.UiState).let { it.cams }
        14 -> (p1 as BaseError?).let { Unit }
        15 -> (p1 as SkiInfoViewModel.UiState).let { it.skiInfo }
        16 -> (p1 as SkiTrackMapInfoViewModel.UiState).let { it.displayModel }
        // Reads every AirQualityMapDB row into a new list. The statement is prepared here and
        // closed in the finally block, so it is released even when a column lookup or a row read
        // throws.
        17 -> (p1 as SQLiteConnection).let {
        val _stmtAndReturn = it.prepare("SELECT * FROM AirQualityMapDB")
        try {
            // Columns are found by name rather than by position, so the order of columns in the
            // table does not matter. A missing column makes the lookup throw before any row is
            // read.
            val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmtAndReturn, "latitude")
            val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmtAndReturn, "longitude")
            val _columnIndexOfEuValue = getColumnIndexOrThrow(_stmtAndReturn, "euValue")
            val _columnIndexOfEuState = getColumnIndexOrThrow(_stmtAndReturn, "euState")
            val _columnIndexOfEpaValue = getColumnIndexOrThrow(_stmtAndReturn, "epaValue")
            val _columnIndexOfEpaStatus = getColumnIndexOrThrow(_stmtAndReturn, "epaStatus")
            val _columnIndexOfValidTime = getColumnIndexOrThrow(_stmtAndReturn, "validTime")
            val _result = mutableListOf<AirQualityMapDB>()
            // Each step() moves to the next row and returns false after the last one, so an empty
            // table gives an empty list rather than null.
            while (_stmtAndReturn.step()) {
                val _item: AirQualityMapDB
                val _tmpLatitude: String
                _tmpLatitude = _stmtAndReturn.getText(_columnIndexOfLatitude)
                val _tmpLongitude: String
                _tmpLongitude = _stmtAndReturn.getText(_columnIndexOfLongitude)
                // For nullable columns, isNull is checked before reading, so an SQL NULL becomes a
                // Kotlin null instead of the default value a typed getter would return.
                val _tmpEuValue: Int?
                if (_stmtAndReturn.isNull(_columnIndexOfEuValue)) {
                  _tmpEuValue = null
                } else {
                  // The integer is read as a Long and narrowed with toInt, which keeps the low 32
                  // bits. For example, 42 stays 42, but a value beyond the Int range would wrap.
                  _tmpEuValue = _stmtAndReturn.getLong(_columnIndexOfEuValue).toInt()
                }
                val _tmpEuState: String?
                if (_stmtAndReturn.isNull(_columnIndexOfEuState)) {
                  _tmpEuState = null
                } else {
                  _tmpEuState = _stmtAndReturn.getText(_columnIndexOfEuState)
                }
                val _tmpEpaValue: Int?
                if (_stmtAndReturn.isNull(_columnIndexOfEpaValue)) {
                  _tmpEpaValue = null
                } else {
                  _tmpEpaValue = _stmtAndReturn.getLong(_columnIndexOfEpaValue).toInt()
                }
                val _tmpEpaStatus: String?
                if (_stmtAndReturn.isNull(_columnIndexOfEpaStatus)) {
                  _tmpEpaStatus = null
                } else {
                  _tmpEpaStatus = _stmtAndReturn.getText(_columnIndexOfEpaStatus)
                }
                val _tmpValidTime: Long
                // latitude, longitude and validTime are read without a null check, because the
                // model declares them non-null.
                _tmpValidTime = _stmtAndReturn.getLong(_columnIndexOfValidTime)
                _item = AirQualityMapDB(_tmpLatitude,_tmpLongitude,_tmpEuValue,_tmpEuState,_tmpEpaValue,_tmpEpaStatus,_tmpValidTime)
                _result.add(_item)
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }
        18 -> (p1 as SQLiteConnection).let {
        // Returns the POIs that have a bookmark, in bookmark `order`. The inner join gives one
        // entry per matching bookmark row, so a POI referenced by two bookmark rows appears twice,
        // and a bookmark with no matching POI gives nothing.
        val _stmtAndReturn = it.prepare("SELECT PoiDB.* FROM PoiDB JOIN BookmarkDB ON PoiDB.id = BookmarkDB.poi_info ORDER BY BookmarkDB.`order`")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmtAndReturn, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmtAndReturn, "name")
            val _columnIndexOfUrlizedName = getColumnIndexOrThrow(_stmtAndReturn, "urlizedName")
            val _columnIndexOfType = getColumnIndexOrThrow(_stmtAndReturn, "type")
            val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmtAndReturn, "latitude")
            val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmtAndReturn, "longitude")
            val _columnIndexOfTimezone = getColumnIndexOrThrow(_stmtAndReturn, "timezone")
            // The column is named parent_region_id in the table, but its value fills the model's
            // region id argument.
            val _columnIndexOfRegionId = getColumnIndexOrThrow(_stmtAndReturn, "parent_region_id")
            val _columnIndexOfIsFromGps = getColumnIndexOrThrow(_stmtAndReturn, "isFromGps")
            val _columnIndexOfValidTime = getColumnIndexOrThrow(_stmtAndReturn, "validTime")
            val _result = mutableListOf<PoiDB>()
            while (_stmtAndReturn.step()) {
                val _item: PoiDB
                val _tmpId: String
                _tmpId = _stmtAndReturn.getText(_columnIndexOfId)
                val _tmpName: String
                _tmpName = _stmtAndReturn.getText(_columnIndexOfName)
                val _tmpUrlizedName: String
                _tmpUrlizedName = _stmtAndReturn.getText(_columnIndexOfUrlizedName)
                val _tmpType: String
                _tmpType = _stmtAndReturn.getText(_columnIndexOfType)
                val _tmpLatitude: String
                _tmpLatitude = _stmtAndReturn.getText(_columnIndexOfLatitude)
                val _tmpLongitude: String
                _tmpLongitude = _stmtAndReturn.getText(_columnIndexOfLongitude)
                val _tmpTimezone: String
                _tmpTimezone = _stmtAndReturn.getText(_columnIndexOfTimezone)
                val _tmpRegionId: String
                _tmpRegionId = _stmtAndReturn.getText(_columnIndexOfRegionId)
                val _tmpIsFromGps: Boolean
                val _tmp: Int
                // SQLite has no boolean type, so the flag is stored as an integer and any non-zero
                // value maps to true. For example, 1 gives true and 0 gives false.
                _tmp = _stmtAndReturn.getLong(_columnIndexOfIsFromGps).toInt()
                _tmpIsFromGps = _tmp != 0
                val _tmpValidTime: Long
                _tmpValidTime = _stmtAndReturn.getLong(_columnIndexOfValidTime)
                _item = PoiDB(_tmpId,_tmpName,_tmpUrlizedName,_tmpType,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpRegionId,_tmpIsFromGps,_tmpValidTime)
                _result.add(_item)
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }
        19 -> (p1 as SQLiteConnection).let {
        // Returns each bookmarked POI once, ordered by name, together with the notification flag
        // read from its bookmark by a scalar subquery. The WHERE clause keeps only POIs whose id
        // appears in BookmarkDB, so the subquery always finds a row. If several bookmark rows
        // share one POI, SQLite uses the first one the subquery returns.
        val _stmtAndReturn = it.prepare("SELECT DISTINCT PoiDb.*, (SELECT BookmarkDB.isHasNotifications FROM BookmarkDB WHERE BookmarkDB.poi_info = PoiDB.id) AS isHasNotifications FROM PoiDB WHERE id in (SELECT poi_info FROM BookmarkDB) ORDER BY name ASC")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmtAndReturn, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmtAndReturn, "name")
            val _columnIndexOfUrlizedName = getColumnIndexOrThrow(_stmtAndReturn, "urlizedName")
            val _columnIndexOfType = getColumnIndexOrThrow(_stmtAndReturn, "type")
            val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmtAndReturn, "latitude")
            val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmtAndReturn, "longitude")
            val _columnIndexOfTimezone = getColumnIndexOrThrow(_stmtAndReturn, "timezone")
            val _columnIndexOfRegionId = getColumnIndexOrThrow(_stmtAndReturn, "parent_region_id")
            val _columnIndexOfIsFromGps = getColumnIndexOrThrow(_stmtAndReturn, "isFromGps")
            val _columnIndexOfValidTime = getColumnIndexOrThrow(_stmtAndReturn, "validTime")
            // isHasNotifications is not a PoiDB column but the alias made in the SELECT, so it is
            // looked up like any other column of this result.
            val _columnIndexOfIsHasNotifications = getColumnIndexOrThrow(_stmtAndReturn,
                "isHasNotifications")
            val _result = mutableListOf<PoiNotificationDbData>()
            while (_stmtAndReturn.step()) {
                val _item: PoiNotificationDbData
                val _tmpPoi: PoiDB
                val _tmpId: String
                _tmpId = _stmtAndReturn.getText(_columnIndexOfId)
                val _tmpName: String
                _tmpName = _stmtAndReturn.getText(_columnIndexOfName)
                val _tmpUrlizedName: String
                _tmpUrlizedName = _stmtAndReturn.getText(_columnIndexOfUrlizedName)
                val _tmpType: String
                _tmpType = _stmtAndReturn.getText(_columnIndexOfType)
                val _tmpLatitude: String
                _tmpLatitude = _stmtAndReturn.getText(_columnIndexOfLatitude)
                val _tmpLongitude: String
                _tmpLongitude = _stmtAndReturn.getText(_columnIndexOfLongitude)
                val _tmpTimezone: String
                _tmpTimezone = _stmtAndReturn.getText(_columnIndexOfTimezone)
                val _tmpRegionId: String
                _tmpRegionId = _stmtAndReturn.getText(_columnIndexOfRegionId)
                val _tmpIsFromGps: Boolean
                val _tmp: Int
                _tmp = _stmtAndReturn.getLong(_columnIndexOfIsFromGps).toInt()
                _tmpIsFromGps = _tmp != 0
                val _tmpValidTime: Long
                _tmpValidTime = _stmtAndReturn.getLong(_columnIndexOfValidTime)
                // The ten POI columns build the PoiDB first, and that object is then wrapped with
                // the flag into PoiNotificationDbData.
                _tmpPoi =
                    PoiDB(_tmpId,_tmpName,_tmpUrlizedName,_tmpType,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpRegionId,_tmpIsFromGps,_tmpValidTime)
                val _tmpIsHasNotifications: Boolean
                val _tmp_1: Int
                // As with isFromGps, a non-zero value means true.
                _tmp_1 = _stmtAndReturn.getLong(_columnIndexOfIsHasNotifications).toInt()
                _tmpIsHasNotifications = _tmp_1 != 0
                _item = PoiNotificationDbData(_tmpPoi,_tmpIsHasNotifications)
                _result.add(_item)
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }
        20 -> (p1 as SQLiteConnection).let {
        // Returns only the POI ids referenced by bookmarks, in whatever order SQLite yields them,
        // with no de-duplication.
        val _stmtAndReturn = it.prepare("SELECT poi_info FROM BookmarkDB")
        try {
            val _result = mutableListOf<String>()
            while (_stmtAndReturn.step()) {
                val _item: String
                // The query selects a single column, so the value is read by position 0 and no
                // name lookup is needed.
                _item = _stmtAndReturn.getText(0)
                _result.add(_item)
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }
        21 -> (p1 as SQLiteConnection).let {
        // `order` is quoted with backticks because ORDER is an SQL keyword. Rows come back sorted
        // by that column, lowest first.
        val _stmtAndReturn = it.prepare("SELECT * FROM BookmarkDB ORDER BY `order` ASC")
        try {
            val _columnIndexOfPoiInfo = getColumnIndexOrThrow(_stmtAndReturn, "poi_info")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmtAndReturn, "name")
            val _columnIndexOfOrder = getColumnIndexOrThrow(_stmtAndReturn, "order")
            val _columnIndexOfIsHasNotifications = getColumnIndexOrThrow(_stmtAndReturn,
                "isHasNotifications")
            val _result = mutableListOf<BookmarkDB>()
            while (_stmtAndReturn.step()) {
                val _item: BookmarkDB
                val _tmpPoiInfo: String
                _tmpPoiInfo = _stmtAndReturn.getText(_columnIndexOfPoiInfo)
                val _tmpName: String
                _tmpName = _stmtAndReturn.getText(_columnIndexOfName)
                val _tmpOrder: Int
                // The order value is stored as an integer and narrowed from Long to Int in the
                // same way as the other integer columns.
                _tmpOrder = _stmtAndReturn.getLong(_columnIndexOfOrder).toInt()
                val _tmpIsHasNotifications: Boolean
                val _tmp: Int
                _tmp = _stmtAndReturn.getLong(_columnIndexOfIsHasNotifications).toInt()
                _tmpIsHasNotifications = _tmp != 0
                _item = BookmarkDB(_tmpPoiInfo,_tmpName,_tmpOrder,_tmpIsHasNotifications)
                _result.add(_item)
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }
        22 -> (p1 as SQLiteConnection).let {
        // Gives the highest bookmark `order`, which a caller can use to place a new bookmark after
        // the others. An aggregate with no GROUP BY returns exactly one row, even when the table
        // is empty.
        val _stmtAndReturn = it.prepare("SELECT max(`order`) FROM BookmarkDB")
        try {
            val _result: Int
            // step() returns false only when no row comes back, and in that case the result is 0.
            if (_stmtAndReturn.step()) {
              val _tmp: Int
              _tmp = _stmtAndReturn.getLong(0).toInt()
              _result = _tmp
            } else {
              _result = 0
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }
        23 -> (p1 as SQLiteConnection).let {
        // Lists every POI except the four used most recently, each with a flag saying whether it
        // is bookmarked. The subquery groups RecentDB by poi_id, ranks the groups by their latest
        // createdAt and keeps four. For example, recents (A,10), (B,20), (A,30), (C,5), (D,25),
        // (E,15) rank A 30, D 25, B 20, E 15, C 5, so A, D, B and E are excluded and C is listed.
        // The LEFT JOIN keeps POIs with no bookmark, and for those the CASE gives favorite 0.
        val _stmtAndReturn = it.prepare("SELECT PoiDB.*, CASE WHEN BookmarkDB.poi_info IS NULL THEN 0 ELSE 1 END AS favorite FROM PoiDB LEFT JOIN BookmarkDB ON PoiDB.id = BookmarkDB.poi_info WHERE PoiDB.id NOT IN (SELECT  poi_id FROM RecentDB GROUP BY poi_id ORDER BY MAX(createdAt) DESC LIMIT 4)")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmtAndReturn, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmtAndReturn, "name")
            val _columnIndexOfUrlizedName = getColumnIndexOrThrow(_stmtAndReturn, "urlizedName")
            val _columnIndexOfType = getColumnIndexOrThrow(_stmtAndReturn, "type")
            val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmtAndReturn, "latitude")
            val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmtAndReturn, "longitude")
            val _columnIndexOfTimezone = getColumnIndexOrThrow(_stmtAndReturn, "timezone")
            val _columnIndexOfRegionId = getColumnIndexOrThrow(_stmtAndReturn, "parent_region_id")
            val _columnIndexOfIsFromGps = getColumnIndexOrThrow(_stmtAndReturn, "isFromGps")
            val _columnIndexOfValidTime = getColumnIndexOrThrow(_stmtAndReturn, "validTime")
            val _columnIndexOfFavorite = getColumnIndexOrThrow(_stmtAndReturn, "favorite")
            val _result = mutableListOf<PoiAndFavoriteDbData>()
            while (_stmtAndReturn.step()) {
                val _item: PoiAndFavoriteDbData
                // The POI is left null only when all ten of its columns are NULL. If any one of
                // them holds a value, a PoiDB is built from the row.
                val _tmpPoi: PoiDB?
                if (!(_stmtAndReturn.isNull(_columnIndexOfId) &&
                        _stmtAndReturn.isNull(_columnIndexOfName) &&
                        _stmtAndReturn.isNull(_columnIndexOfUrlizedName) &&
                        _stmtAndReturn.isNull(_columnIndexOfType) &&
                        _stmtAndReturn.isNull(_columnIndexOfLatitude) &&
                        _stmtAndReturn.isNull(_columnIndexOfLongitude) &&
                        _stmtAndReturn.isNull(_columnIndexOfTimezone) &&
                        _stmtAndReturn.isNull(_columnIndexOfRegionId) &&
                        _stmtAndReturn.isNull(_columnIndexOfIsFromGps) &&
                        _stmtAndReturn.isNull(_columnIndexOfValidTime))) {
                  val _tmpId: String
                  _tmpId = _stmtAndReturn.getText(_columnIndexOfId)
                  val _tmpName: String
                  _tmpName = _stmtAndReturn.getText(_columnIndexOfName)
                  val _tmpUrlizedName: String
                  _tmpUrlizedName = _stmtAndReturn.getText(_columnIndexOfUrlizedName)
                  val _tmpType: String
                  _tmpType = _stmtAndReturn.getText(_columnIndexOfType)
                  val _tmpLatitude: String
                  _tmpLatitude = _stmtAndReturn.getText(_columnIndexOfLatitude)
                  val _tmpLongitude: String
                  _tmpLongitude = _stmtAndReturn.getText(_columnIndexOfLongitude)
                  val _tmpTimezone: String
                  _tmpTimezone = _stmtAndReturn.getText(_columnIndexOfTimezone)
                  val _tmpRegionId: String
                  _tmpRegionId = _stmtAndReturn.getText(_columnIndexOfRegionId)
                  val _tmpIsFromGps: Boolean
                  val _tmp: Int
                  _tmp = _stmtAndReturn.getLong(_columnIndexOfIsFromGps).toInt()
                  _tmpIsFromGps = _tmp != 0
                  val _tmpValidTime: Long
                  _tmpValidTime = _stmtAndReturn.getLong(_columnIndexOfValidTime)
                  _tmpPoi =
                      PoiDB(_tmpId,_tmpName,_tmpUrlizedName,_tmpType,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpRegionId,_tmpIsFromGps,_tmpValidTime)
                } else {
                  _tmpPoi = null
                }
                val _tmpFavorite: Boolean?
                val _tmp_1: Int?
                if (_stmtAndReturn.isNull(_columnIndexOfFavorite)) {
                  _tmp_1 = null
                } else {
                  _tmp_1 = _stmtAndReturn.getLong(_columnIndexOfFavorite).toInt()
                }
                // A NULL favorite stays null, and otherwise non-zero means true. The CASE
                // expression returns 0 or 1, so for this query the value is false or true.
                _tmpFavorite = _tmp_1?.let { it != 0 }
                _item = PoiAndFavoriteDbData(_tmpPoi,_tmpFavorite)
                _result.add(_item)
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }
        24 -> (p1 as SQLiteConnection).let {
        // The WHERE clause treats isFromGps as a truth value, so any row whose flag is non-zero
        // matches.
        val _stmtAndReturn = it.prepare("SELECT * FROM PoiDB WHERE isFromGps")
        try {
            val _columnIndexOfId = getColumnIndexOrThrow(_stmtAndReturn, "id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmtAndReturn, "name")
            val _columnIndexOfUrlizedName = getColumnIndexOrThrow(_stmtAndReturn, "urlizedName")
            val _columnIndexOfType = getColumnIndexOrThrow(_stmtAndReturn, "type")
            val _columnIndexOfLatitude = getColumnIndexOrThrow(_stmtAndReturn, "latitude")
            val _columnIndexOfLongitude = getColumnIndexOrThrow(_stmtAndReturn, "longitude")
            val _columnIndexOfTimezone = getColumnIndexOrThrow(_stmtAndReturn, "timezone")
            val _columnIndexOfRegionId = getColumnIndexOrThrow(_stmtAndReturn, "parent_region_id")
            val _columnIndexOfIsFromGps = getColumnIndexOrThrow(_stmtAndReturn, "isFromGps")
            val _columnIndexOfValidTime = getColumnIndexOrThrow(_stmtAndReturn, "validTime")
            // Only the first matching row is mapped, and any later ones are ignored. With no ORDER
            // BY, SQLite decides which row comes first when several match. If nothing matches, the
            // result is null.
            val _result: PoiDB?
            if (_stmtAndReturn.step()) {
              val _tmpId: String
              _tmpId = _stmtAndReturn.getText(_columnIndexOfId)
              val _tmpName: String
              _tmpName = _stmtAndReturn.getText(_columnIndexOfName)
              val _tmpUrlizedName: String
              _tmpUrlizedName = _stmtAndReturn.getText(_columnIndexOfUrlizedName)
              val _tmpType: String
              _tmpType = _stmtAndReturn.getText(_columnIndexOfType)
              val _tmpLatitude: String
              _tmpLatitude = _stmtAndReturn.getText(_columnIndexOfLatitude)
              val _tmpLongitude: String
              _tmpLongitude = _stmtAndReturn.getText(_columnIndexOfLongitude)
              val _tmpTimezone: String
              _tmpTimezone = _stmtAndReturn.getText(_columnIndexOfTimezone)
              val _tmpRegionId: String
              _tmpRegionId = _stmtAndReturn.getText(_columnIndexOfRegionId)
              val _tmpIsFromGps: Boolean
              val _tmp: Int
              _tmp = _stmtAndReturn.getLong(_columnIndexOfIsFromGps).toInt()
              _tmpIsFromGps = _tmp != 0
              val _tmpValidTime: Long
              _tmpValidTime = _stmtAndReturn.getLong(_columnIndexOfValidTime)
              _result =
                  PoiDB(_tmpId,_tmpName,_tmpUrlizedName,_tmpType,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpRegionId,_tmpIsFromGps,_tmpValidTime)
            } else {
              _result = null
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }
        25 -> (p1 as SQLiteConnection).let {
        // Removes every POI whose isFromGps flag is non-zero and returns Unit. Bookmark and recent
        // rows are not touched by this statement.
        val _stmtAndReturn = it.prepare("DELETE FROM PoiDB WHERE isFromGps")
        try {
            // A single step() runs the DELETE. There are no rows to read, so no loop is needed,
            // and the affected row count is not returned.
            _stmtAndReturn.step()
        } finally {
            _stmtAndReturn.close()
        }
        Unit
    }
        26 -> (p1 as SQLiteConnection).let {
        // Deletes every row of EditorialContentDB, and the table itself is kept.
        val _stmtAndReturn = it.prepare("DELETE FROM EditorialContentDB")
        try {
            _stmtAndReturn.step()
        } finally {
            _stmtAndReturn.close()
        }
        Unit
    }
        27 -> (p1 as SQLiteConnection).let {
        // Deletes every row of MapLayerDB in the same one-step way.
        val _stmtAndReturn = it.prepare("DELETE FROM MapLayerDB")
        try {
            _stmtAndReturn.step()
        } finally {
            _stmtAndReturn.close()
        }
        Unit
    }
        28 -> (p1 as SQLiteConnection).let {
        // Returns at most four POI ids, the most recently used first, ranked by each id's latest
        // createdAt. Selector 23 uses the same subquery to exclude POIs, so these are exactly the
        // ids that selector leaves out.
        val _stmtAndReturn =
            it.prepare("SELECT poi_id FROM RecentDB GROUP BY poi_id ORDER BY MAX(createdAt) DESC LIMIT 4")
        try {
            val _result = mutableListOf<String>()
            while (_stmtAndReturn.step()) {
                val _item: String
                // Each id appears only once here, because GROUP BY makes one row per poi_id.
                _item = _stmtAndReturn.getText(0)
                _result.add(_item)
            }
            _result
        } finally {
            _stmtAndReturn.close()
        }
    }
        else -> (p1 as TidesViewModel.UiState).let { it.tabDataList }
    }
}
