/*
 * Applies one of many unrelated single-value operations to its argument, with the operation fixed
 * by caseIndex when the object is built: casting a view, reading one property of a UI state or tab
 * model, clearing or reading a table through a SQLiteConnection, reporting an exception to
 * Crashlytics, or checking an error's type. Every database case prepares one statement, steps it
 * and closes it in a finally block, so the statement is released whether stepping succeeds, throws
 * or returns early. The caller must pass the type each case expects, or the cast that opens the
 * case throws.
 */
package es.zenritec.coretemp.presentation.view.customview

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import es.zenritec.core.domain.helper.BaseError
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.viewmodel.feature.tutorial.TutorialViewModel
import es.zenritec.db.data.model.PoiDB
import es.zenritec.db.data.model.SponsorDB
import es.zenritec.db.data.model.TabBarDB
import es.zenritec.maps.presentation.feature.type.MapViewModel

/**
 * Single-argument function whose behaviour is picked by [caseIndex]: view casts, UI state
 * selectors, database queries and error handlers.
 */
class ModelSwitchFunction(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * The result is the value of the chosen branch, except in the SELECT cases, which leave invoke
     * through an explicit return inside their try. For example, an instance built with caseIndex 9
     * and given a connection returns a List of TabBarDB, while one built with 20 and given a
     * MapViewModel.UiState returns that state's loadMap.
     */
    override operator fun invoke(value: Any?): Any? {
        // Cases 0 through 28 are matched exactly; a negative index or any index above 28 falls
        // through to the else branch, which behaves like cases 27 and 28.
        return when (caseIndex) {
            0 -> {
                // The cast returns the same object typed as MenuItemView, and throws if the value
                // is null or another kind of object.
                value as MenuItemView
            }
            1 -> {
                (value as TutorialViewModel.UiState).showTutorial
            }
            2 -> {
                // The DELETE has no WHERE clause, so every row goes; the Unit result gives the
                // caller no count of removed rows.
                val stmt: SQLiteStatement = (value as SQLiteConnection).prepare("DELETE FROM CurrentConditionsDB")
                try {
                    // A DELETE yields no result rows, so one step runs it to completion.
                    stmt.step()
                } finally {
                    // Closing in finally releases the statement even when step throws; a failure
                    // in prepare happens before the try, when there is no statement to close.
                    stmt.close()
                }
                // Unit is the branch value, so a caller gets Unit from every DELETE case.
                Unit
            }
            3 -> {
                val stmt: SQLiteStatement = (value as SQLiteConnection).prepare("DELETE FROM HeightsDB")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            4 -> {
                // SQLite treats a nonzero integer as true, so only rows whose isFromGps is nonzero
                // are removed; rows holding 0 or NULL remain.
                val stmt: SQLiteStatement = (value as SQLiteConnection).prepare("DELETE FROM PoiDB WHERE isFromGps")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            5 -> {
                // Uses the same filter as case 4, but only the first matching row becomes a PoiDB;
                // with no ORDER BY, which matching row comes first is left to SQLite.
                val stmt: SQLiteStatement = (value as SQLiteConnection).prepare("SELECT * FROM PoiDB WHERE isFromGps")
                try {
                    // Each column index is looked up by name once, before any row is read, so a
                    // schema missing one of these ten columns fails here with an exception rather
                    // than yielding a wrong field.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
                    val _columnIndexOfName: Int = getColumnIndexOrThrow(stmt, "name")
                    val _columnIndexOfUrlizedName: Int =
                        getColumnIndexOrThrow(stmt, "urlizedName")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(stmt, "type")
                    val _columnIndexOfLatitude: Int =
                        getColumnIndexOrThrow(stmt, "latitude")
                    val _columnIndexOfLongitude: Int =
                        getColumnIndexOrThrow(stmt, "longitude")
                    val _columnIndexOfTimezone: Int =
                        getColumnIndexOrThrow(stmt, "timezone")
                    val _columnIndexOfParentRegionId: Int =
                        getColumnIndexOrThrow(stmt, "parent_region_id")
                    val _columnIndexOfIsFromGps: Int =
                        getColumnIndexOrThrow(stmt, "isFromGps")
                    val _columnIndexOfValidTime: Int =
                        getColumnIndexOrThrow(stmt, "validTime")
                    // Declared without a value, so each branch of the following if must assign it
                    // exactly once.
                    val _result: PoiDB?
                    if (stmt.step()) {
                        // These text columns are read with no isNull check, so the mapping treats
                        // them as never NULL.
                        val _tmpId: String
                        _tmpId = stmt.getText(_columnIndexOfId)
                        val _tmpName: String
                        _tmpName = stmt.getText(_columnIndexOfName)
                        val _tmpUrlizedName: String
                        _tmpUrlizedName = stmt.getText(_columnIndexOfUrlizedName)
                        val _tmpType: String
                        _tmpType = stmt.getText(_columnIndexOfType)
                        val _tmpLatitude: String
                        _tmpLatitude = stmt.getText(_columnIndexOfLatitude)
                        val _tmpLongitude: String
                        _tmpLongitude = stmt.getText(_columnIndexOfLongitude)
                        val _tmpTimezone: String
                        _tmpTimezone = stmt.getText(_columnIndexOfTimezone)
                        val _tmpParentRegionId: String
                        _tmpParentRegionId = stmt.getText(_columnIndexOfParentRegionId)
                        val _tmpIsFromGps: Boolean
                        val _tmp: Int
                        // The boolean is stored as an integer: 1 gives true, 0 gives false, and
                        // any other nonzero number also gives true.
                        _tmp = stmt.getLong(_columnIndexOfIsFromGps).toInt()
                        _tmpIsFromGps = _tmp != 0
                        val _tmpValidTime: Long
                        _tmpValidTime = stmt.getLong(_columnIndexOfValidTime)
                        // Arguments are positional and most share the String type, so a change in
                        // PoiDB's parameter order would still compile but put values in the wrong
                        // fields.
                        _result = PoiDB(_tmpId,_tmpName,_tmpUrlizedName,_tmpType,_tmpLatitude,_tmpLongitude,_tmpTimezone,_tmpParentRegionId,_tmpIsFromGps,_tmpValidTime)
                    } else {
                        // No matching row, including an empty table, yields null rather than an
                        // exception.
                        _result = null
                    }
                    // This returns from invoke itself, not just from the when branch; finally
                    // still closes the statement once the value has been chosen.
                    return _result
                } finally {
                    stmt.close()
                }
            }
            6 -> {
                val stmt: SQLiteStatement = (value as SQLiteConnection).prepare("DELETE FROM SponsorDB")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            7 -> {
                // Unlike case 5, every row is read, one SponsorDB per row, in the order SQLite
                // returns them.
                val stmt: SQLiteStatement = (value as SQLiteConnection).prepare("SELECT * FROM SponsorDB")
                try {
                    // All 21 column indexes are resolved before stepping, so a schema missing any
                    // of them throws before a single row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
                    val _columnIndexOfType: Int = getColumnIndexOrThrow(stmt, "type")
                    val _columnIndexOfTarget: Int = getColumnIndexOrThrow(stmt, "target")
                    val _columnIndexOfSponsorId: Int =
                        getColumnIndexOrThrow(stmt, "sponsorId")
                    val _columnIndexOfCtaLogoUrl: Int =
                        getColumnIndexOrThrow(stmt, "ctaLogoUrl")
                    val _columnIndexOfCtaLogoText: Int =
                        getColumnIndexOrThrow(stmt, "ctaLogoText")
                    val _columnIndexOfCtaLogoColor: Int =
                        getColumnIndexOrThrow(stmt, "ctaLogoColor")
                    val _columnIndexOfCtaBackgroundUrl: Int =
                        getColumnIndexOrThrow(stmt, "ctaBackgroundUrl")
                    val _columnIndexOfCtaBackgroundColor: Int =
                        getColumnIndexOrThrow(stmt, "ctaBackgroundColor")
                    val _columnIndexOfHeaderLogoUrl: Int =
                        getColumnIndexOrThrow(stmt, "headerLogoUrl")
                    val _columnIndexOfHeaderLogoText: Int =
                        getColumnIndexOrThrow(stmt, "headerLogoText")
                    val _columnIndexOfHeaderLogoColor: Int =
                        getColumnIndexOrThrow(stmt, "headerLogoColor")
                    val _columnIndexOfHeaderBackgroundUrl: Int =
                        getColumnIndexOrThrow(stmt, "headerBackgroundUrl")
                    val _columnIndexOfHeaderBackgroundColor: Int =
                        getColumnIndexOrThrow(stmt, "headerBackgroundColor")
                    val _columnIndexOfSplashTopLogoUrl: Int =
                        getColumnIndexOrThrow(stmt, "splashTopLogoUrl")
                    val _columnIndexOfSplashLogoUrl: Int =
                        getColumnIndexOrThrow(stmt, "splashLogoUrl")
                    val _columnIndexOfSplashLogoText: Int =
                        getColumnIndexOrThrow(stmt, "splashLogoText")
                    val _columnIndexOfSplashLogoTextColor: Int =
                        getColumnIndexOrThrow(stmt, "splashLogoTextColor")
                    val _columnIndexOfSplashBackgroundColor: Int =
                        getColumnIndexOrThrow(stmt, "splashBackgroundColor")
                    val _columnIndexOfSplashBackgroundMobileUrl: Int =
                        getColumnIndexOrThrow(stmt, "splashBackgroundMobileUrl")
                    val _columnIndexOfSplashBackgroundTabletUrl: Int =
                        getColumnIndexOrThrow(stmt, "splashBackgroundTabletUrl")
                    // An empty table leaves this list empty, and it is returned as is.
                    val _result: MutableList<SponsorDB> = mutableListOf()
                    // step returns false after the last row, which ends the loop; each pass reads
                    // only the current row.
                    while (stmt.step()) {
                        val _item: SponsorDB
                        val _tmpId: Long
                        // id is read as a Long and type as text with no NULL check; each of the
                        // other nineteen columns may be NULL.
                        _tmpId = stmt.getLong(_columnIndexOfId)
                        val _tmpType: String
                        _tmpType = stmt.getText(_columnIndexOfType)
                        val _tmpTarget: String?
                        if (stmt.isNull(_columnIndexOfTarget)) {
                            // Checking isNull first keeps SQL NULL as Kotlin null instead of
                            // reading it as text; the same pattern repeats for every nullable
                            // column below.
                            _tmpTarget = null
                        } else {
                            _tmpTarget = stmt.getText(_columnIndexOfTarget)
                        }
                        val _tmpSponsorId: String?
                        if (stmt.isNull(_columnIndexOfSponsorId)) {
                            _tmpSponsorId = null
                        } else {
                            _tmpSponsorId = stmt.getText(_columnIndexOfSponsorId)
                        }
                        val _tmpCtaLogoUrl: String?
                        if (stmt.isNull(_columnIndexOfCtaLogoUrl)) {
                            _tmpCtaLogoUrl = null
                        } else {
                            _tmpCtaLogoUrl = stmt.getText(_columnIndexOfCtaLogoUrl)
                        }
                        val _tmpCtaLogoText: String?
                        if (stmt.isNull(_columnIndexOfCtaLogoText)) {
                            _tmpCtaLogoText = null
                        } else {
                            _tmpCtaLogoText = stmt.getText(_columnIndexOfCtaLogoText)
                        }
                        val _tmpCtaLogoColor: String?
                        if (stmt.isNull(_columnIndexOfCtaLogoColor)) {
                            _tmpCtaLogoColor = null
                        } else {
                            _tmpCtaLogoColor = stmt.getText(_columnIndexOfCtaLogoColor)
                        }
                        val _tmpCtaBackgroundUrl: String?
                        if (stmt.isNull(_columnIndexOfCtaBackgroundUrl)) {
                            _tmpCtaBackgroundUrl = null
                        } else {
                            _tmpCtaBackgroundUrl = stmt.getText(_columnIndexOfCtaBackgroundUrl)
                        }
                        val _tmpCtaBackgroundColor: String?
                        if (stmt.isNull(_columnIndexOfCtaBackgroundColor)) {
                            _tmpCtaBackgroundColor = null
                        } else {
                            _tmpCtaBackgroundColor = stmt.getText(_columnIndexOfCtaBackgroundColor)
                        }
                        val _tmpHeaderLogoUrl: String?
                        if (stmt.isNull(_columnIndexOfHeaderLogoUrl)) {
                            _tmpHeaderLogoUrl = null
                        } else {
                            _tmpHeaderLogoUrl = stmt.getText(_columnIndexOfHeaderLogoUrl)
                        }
                        val _tmpHeaderLogoText: String?
                        if (stmt.isNull(_columnIndexOfHeaderLogoText)) {
                            _tmpHeaderLogoText = null
                        } else {
                            _tmpHeaderLogoText = stmt.getText(_columnIndexOfHeaderLogoText)
                        }
                        val _tmpHeaderLogoColor: String?
                        if (stmt.isNull(_columnIndexOfHeaderLogoColor)) {
                            _tmpHeaderLogoColor = null
                        } else {
                            _tmpHeaderLogoColor = stmt.getText(_columnIndexOfHeaderLogoColor)
                        }
                        val _tmpHeaderBackgroundUrl: String?
                        if (stmt.isNull(_columnIndexOfHeaderBackgroundUrl)) {
                            _tmpHeaderBackgroundUrl = null
                        } else {
                            _tmpHeaderBackgroundUrl = stmt.getText(_columnIndexOfHeaderBackgroundUrl)
                        }
                        val _tmpHeaderBackgroundColor: String?
                        if (stmt.isNull(_columnIndexOfHeaderBackgroundColor)) {
                            _tmpHeaderBackgroundColor = null
                        } else {
                            _tmpHeaderBackgroundColor = stmt.getText(_columnIndexOfHeaderBackgroundColor)
                        }
                        val _tmpSplashTopLogoUrl: String?
                        if (stmt.isNull(_columnIndexOfSplashTopLogoUrl)) {
                            _tmpSplashTopLogoUrl = null
                        } else {
                            _tmpSplashTopLogoUrl = stmt.getText(_columnIndexOfSplashTopLogoUrl)
                        }
                        val _tmpSplashLogoUrl: String?
                        if (stmt.isNull(_columnIndexOfSplashLogoUrl)) {
                            _tmpSplashLogoUrl = null
                        } else {
                            _tmpSplashLogoUrl = stmt.getText(_columnIndexOfSplashLogoUrl)
                        }
                        val _tmpSplashLogoText: String?
                        if (stmt.isNull(_columnIndexOfSplashLogoText)) {
                            _tmpSplashLogoText = null
                        } else {
                            _tmpSplashLogoText = stmt.getText(_columnIndexOfSplashLogoText)
                        }
                        val _tmpSplashLogoTextColor: String?
                        if (stmt.isNull(_columnIndexOfSplashLogoTextColor)) {
                            _tmpSplashLogoTextColor = null
                        } else {
                            _tmpSplashLogoTextColor = stmt.getText(_columnIndexOfSplashLogoTextColor)
                        }
                        val _tmpSplashBackgroundColor: String?
                        if (stmt.isNull(_columnIndexOfSplashBackgroundColor)) {
                            _tmpSplashBackgroundColor = null
                        } else {
                            _tmpSplashBackgroundColor = stmt.getText(_columnIndexOfSplashBackgroundColor)
                        }
                        val _tmpSplashBackgroundMobileUrl: String?
                        if (stmt.isNull(_columnIndexOfSplashBackgroundMobileUrl)) {
                            _tmpSplashBackgroundMobileUrl = null
                        } else {
                            _tmpSplashBackgroundMobileUrl = stmt.getText(_columnIndexOfSplashBackgroundMobileUrl)
                        }
                        val _tmpSplashBackgroundTabletUrl: String?
                        if (stmt.isNull(_columnIndexOfSplashBackgroundTabletUrl)) {
                            _tmpSplashBackgroundTabletUrl = null
                        } else {
                            _tmpSplashBackgroundTabletUrl = stmt.getText(_columnIndexOfSplashBackgroundTabletUrl)
                        }
                        // The order here must follow SponsorDB's constructor, since many adjacent
                        // parameters share the String? type and a swap would still compile.
                        _item =
                            SponsorDB(_tmpId,_tmpType,_tmpTarget,_tmpSponsorId,_tmpCtaLogoUrl,_tmpCtaLogoText,_tmpCtaLogoColor,_tmpCtaBackgroundUrl,_tmpCtaBackgroundColor,_tmpHeaderLogoUrl,_tmpHeaderLogoText,_tmpHeaderLogoColor,_tmpHeaderBackgroundUrl,_tmpHeaderBackgroundColor,_tmpSplashTopLogoUrl,_tmpSplashLogoUrl,_tmpSplashLogoText,_tmpSplashLogoTextColor,_tmpSplashBackgroundColor,_tmpSplashBackgroundMobileUrl,_tmpSplashBackgroundTabletUrl)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            8 -> {
                val stmt: SQLiteStatement = (value as SQLiteConnection).prepare("DELETE FROM TabBarDB")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            9 -> {
                // Reads every tab row; all four columns are taken as non-null text.
                val stmt: SQLiteStatement = (value as SQLiteConnection).prepare("SELECT * FROM TabBarDB")
                try {
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(stmt, "id")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(stmt, "title")
                    val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(stmt, "iconUrl")
                    val _columnIndexOfUri: Int = getColumnIndexOrThrow(stmt, "uri")
                    // A table with no rows gives an empty list.
                    val _result: MutableList<TabBarDB> = mutableListOf()
                    while (stmt.step()) {
                        val _item: TabBarDB
                        val _tmpId: String
                        _tmpId = stmt.getText(_columnIndexOfId)
                        val _tmpTitle: String
                        _tmpTitle = stmt.getText(_columnIndexOfTitle)
                        val _tmpIconUrl: String
                        _tmpIconUrl = stmt.getText(_columnIndexOfIconUrl)
                        val _tmpUri: String
                        _tmpUri = stmt.getText(_columnIndexOfUri)
                        _item =
                            TabBarDB(_tmpId,_tmpTitle,_tmpIconUrl,_tmpUri)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            10 -> {
                // Returns only the ids of warnings whose wasShowed value is nonzero.
                val stmt: SQLiteStatement = (value as SQLiteConnection).prepare("SELECT id FROM WarningDB WHERE wasShowed")
                try {
                    val _result: MutableList<String> = mutableListOf()
                    while (stmt.step()) {
                        val _item: String
                        // Index 0 is the only result column, id, so no lookup by name is needed.
                        _item = stmt.getText(0)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    stmt.close()
                }
            }
            11 -> {
                val stmt: SQLiteStatement = (value as SQLiteConnection).prepare("DELETE FROM WarningDB")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            12 -> {
                val stmt: SQLiteStatement = (value as SQLiteConnection).prepare("DELETE FROM WeatherSegmentDB")
                try {
                    stmt.step()
                } finally {
                    stmt.close()
                }
                Unit
            }
            13 -> {
                // Only the List type is checked at runtime; element types are erased, so a list of
                // any elements passes.
                value as List<Any?>
            }
            14 -> {
                (value as TabItemDisplayModel).selected
            }
            // Cases 15 to 22 and 24 to 26 each return one property of a MapViewModel.UiState
            // unchanged, ignoring the state's other fields.
            15 -> {
                (value as MapViewModel.UiState).onLayerError
            }
            16 -> {
                (value as MapViewModel.UiState).reloadUrl
            }
            17 -> {
                (value as MapViewModel.UiState).onLoadPlayer
            }
            18 -> {
                (value as MapViewModel.UiState).onSliderMoved
            }
            19 -> {
                (value as MapViewModel.UiState).reloadSlider
            }
            20 -> {
                (value as MapViewModel.UiState).loadMap
            }
            21 -> {
                (value as MapViewModel.UiState).selectedLayer
            }
            22 -> {
                (value as MapViewModel.UiState).onPlayerChanged
            }
            23 -> {
                // The cast lets the next line pass value as an Exception; a null or non-Exception
                // argument throws here before anything is recorded.
                value as Exception
                // recordException returns Unit, so Unit is this case's result.
                Firebase.crashlytics.recordException(value)
            }
            24 -> {
                (value as MapViewModel.UiState).poisDisplayModel
            }
            25 -> {
                (value as MapViewModel.UiState).showLayer
            }
            26 -> {
                (value as MapViewModel.UiState).mapLoaded
            }
            27 -> {
                // Only the type is checked: null or a BaseError passes and the case returns Unit,
                // and anything else throws ClassCastException.
                value as BaseError?
                Unit
            }
            28 -> {
                value as BaseError?
                Unit
            }
            else -> {
                // Applies the same type check as cases 27 and 28 to every caseIndex not matched
                // above.
                value as BaseError?
                Unit
            }
        }
    }
}
