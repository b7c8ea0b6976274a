/*
 * Wraps one DayForecastDB write as a function of a supplied SQLiteConnection, so the caller
 * decides how the connection is opened; callers must cast the Any result to Unit or Long to match
 * kind.
 */
package es.zenritec.db.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.DayForecastDB

class DayForecastTask(
    private val dao: DayForecastDao_Impl,
    private val forecast: DayForecastDB,
    private val kind: Int,
) : Function1<SQLiteConnection, Any> {
    // kind 0 updates the row, anything else inserts it and returns the new id
    override fun invoke(connection: SQLiteConnection): Any {
        return when (kind) {
            0 -> {
                dao.__updateAdapterOfDayForecastDB.handle(connection, forecast)
                Unit
            }
            else -> {
                dao.__insertAdapterOfDayForecastDB.insertAndReturnId(connection, forecast)
            }
        }
    }
}
