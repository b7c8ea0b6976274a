/*
 * Runs one of five callbacks, picked by kind, each using the captured position as an index or id
 * into the captured target. Kind 0 passes a string list, the position and the argument list to
 * AmbiguousColumnResolver.a. Kinds 1 and 4 fill a Bundle from an adapter entry at the position.
 * Kind 2 reads one widget row over a SQLite connection, and kind 3 reports a tab choice through
 * the adapter's callback.
 */
package androidx.room

import android.os.Bundle
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import es.zenritec.coretemp.presentation.tab.adapter.TabAdapter
import es.zenritec.coretemp.presentation.view.feature.incentive.IncentiveAdapter
import es.zenritec.db.data.Converters
import es.zenritec.seasports.presentation.adapter.SeaSpotLocationAdapter
import es.zenritec.storage.data.dao.WidgetDataDao_Impl
import es.zenritec.storage.data.model.WidgetDB
import kotlin.Pair
import kotlin.jvm.functions.Function1

/** One-argument function whose body is chosen by [kind], using the captured [position] and [target]. */
public class b(
    @JvmField val target: Any?,
    @JvmField val position: Int,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Builds the widget lookup: kind is fixed to 2 and the position becomes the widget id bound
     * into the query.
     */
    public constructor(position: Int, dao: WidgetDataDao_Impl) : this(dao, position, 2)

    override fun invoke(p1: Any?): Any? {
        val index = position
        val _this = target
        // Kinds outside 0 to 3 all take the final bundle branch.
        when (kind) {
            0 -> {
                val columnNameMap = p1 as List<String>
                // Returns whatever a yields; the argument is cast to a list of strings first.
                return AmbiguousColumnResolver.a(
                    _this as ArrayList<String>,
                    index,
                    columnNameMap
                )
            }
            1 -> {
                (p1 as android.os.Bundle)
                // Stores the simple class name of the incentive at the position; KClass.simpleName
                // is null for anonymous classes, and an index past the list throws
                // IndexOutOfBoundsException.
                p1.putString("KEY_POSITION", (_this as IncentiveAdapter).incentives[index].javaClass.kotlin.simpleName)
                return Unit
            }
            2 -> {
                // Loads the widget stored under the given id, or null when there is none.
                with(_this as WidgetDataDao_Impl) {
                    val connection = p1 as SQLiteConnection
                    // use closes the prepared statement on every exit, including the return inside
                    // it and any thrown exception.
                    connection.prepare("SELECT * FROM WidgetDB WHERE widgetId = ?")
                        .use { statement ->
                            statement.bindLong(1, index.toLong())
                            // Each lookup throws if the column is missing from the result, so a
                            // schema mismatch fails here before any row is read.
                            val widgetIdColumnIndex = getColumnIndexOrThrow(statement, "widgetId")
                            val providerIdColumnIndex = getColumnIndexOrThrow(statement, "rensavelId")
                            val widthColumnIndex = getColumnIndexOrThrow(statement, "width")
                            val heightColumnIndex = getColumnIndexOrThrow(statement, "height")
                            val currentTimestampColumnIndex = getColumnIndexOrThrow(statement, "lastUpdated")
                            val isTodayViewColumnIndex = getColumnIndexOrThrow(statement, "isTodayView")
                            val isClockEnabledColumnIndex = getColumnIndexOrThrow(statement, "isClockEnabled")
                            val isGeoLocatedColumnIndex = getColumnIndexOrThrow(statement, "isGeoLocated")
                            val isTransparentColumnIndex = getColumnIndexOrThrow(statement, "isTransparent")
                            val currentDataColumnIndex = getColumnIndexOrThrow(statement, "currentData")
                            val daysDataColumnIndex = getColumnIndexOrThrow(statement, "daysData")
                            val callDaysColumnIndex = getColumnIndexOrThrow(statement, "callDays")
                            val warningSeverityColumnIndex = getColumnIndexOrThrow(statement, "warningSeverity")
                            val warningsCountColumnIndex = getColumnIndexOrThrow(statement, "warningsCount")
                            val warningsTypeCountColumnIndex = getColumnIndexOrThrow(statement, "warningsTypeCount")
                            val warningDateColumnIndex = getColumnIndexOrThrow(statement, "warningDate")
                            var result: WidgetDB? = null
                            // step advances to the first row only; any further rows for the same
                            // id are ignored.
                            if (statement.step()) {
                                // Integer columns are read as Long and narrowed with toInt, which
                                // keeps the low 32 bits; flags count as true for any nonzero
                                // value, e.g. 2 gives true and 0 false; nullable text columns are
                                // checked with isNull before getText.
                                result = WidgetDB(
                                    widgetId = statement.getLong(widgetIdColumnIndex).toInt(),
                                    rensavelId = statement.getText(providerIdColumnIndex),
                                    width = statement.getLong(widthColumnIndex).toInt(),
                                    height = statement.getLong(heightColumnIndex).toInt(),
                                    lastUpdated = statement.getLong(currentTimestampColumnIndex),
                                    isTodayView = statement.getLong(isTodayViewColumnIndex).toInt() != 0,
                                    isClockEnabled = statement.getLong(isClockEnabledColumnIndex).toInt() != 0,
                                    isGeoLocated = statement.getLong(isGeoLocatedColumnIndex).toInt() != 0,
                                    isTransparent = statement.getLong(isTransparentColumnIndex).toInt() != 0,
                                    currentData = if (statement.isNull(currentDataColumnIndex)) null else statement.getText(currentDataColumnIndex),
                                    daysData = if (statement.isNull(daysDataColumnIndex)) null else statement.getText(daysDataColumnIndex),
                                    callDays = statement.getLong(callDaysColumnIndex).toInt() != 0,
                                    warningSeverity = statement.getLong(warningSeverityColumnIndex).toInt(),
                                    warningsCount = statement.getLong(warningsCountColumnIndex).toInt(),
                                    warningsTypeCount = statement.getLong(warningsTypeCountColumnIndex).toInt(),
                                    warningDate = (if (statement.isNull(warningDateColumnIndex)) null else statement.getText(warningDateColumnIndex))?.let {
                                        // The date text is parsed only when the column is
                                        // non-null, so a null warningDate stays null without
                                        // calling parseDateTime.
                                        Converters.parseDateTime(
                                            it
                                        )
                                    }
                                )
                            }
                            return result
                        }
                }
            }
            3 -> {
                (p1 as String)
                _this as TabAdapter
                // Choosing the already selected tab does nothing; otherwise the callback, if set,
                // receives the index and the argument string, e.g. Pair(2, text) for the third
                // tab.
                if (_this.items[index].selected) return Unit
                _this.callback?.invoke(Pair<Int, String>(index, p1))
                return Unit
            }
            else -> {
                (p1 as Bundle)
                _this as SeaSpotLocationAdapter
                // Stores the adapter's poiId and the tab entry at the position; that entry must be
                // a String or the cast throws.
                p1.putString("poiId", _this.poiId)
                p1.putString("COASTAL_POINT_INFO_BUNDLE", _this.tabs[index] as String)
                return Unit
            }
        }
    }
}
