package es.zenritec.db.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.WeatherSegmentDB

/**
 * Writes [segment] through one of the [WeatherSegmentDao_Impl] adapters selected by [mode]:
 * 0 updates it, anything else inserts it and returns the row id.
 */
class WeatherSegmentWriteFunction(val dao: WeatherSegmentDao_Impl, val segment: WeatherSegmentDB, val mode: Int): Function1<SQLiteConnection, Any> {
    /**
     * Only mode 0 updates; every other value inserts a new row and returns its id, so
     * an unexpected mode still writes.
     */
    override fun invoke(_connection: SQLiteConnection): Any {
        return when (mode) {
            0 -> {
                dao.__updateAdapterOfWeatherSegmentDB.handle(_connection, segment)
                Unit
            }
            else -> dao.__insertAdapterOfWeatherSegmentDB.insertAndReturnId(_connection, segment)
        }
    }
}
