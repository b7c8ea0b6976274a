package es.zenritec.db.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.WeatherSegmentDB

/**
 * Runs a batch operation over [segments] selected by [mode]: 0 runs
 * [WeatherSegmentDao_Impl.insertAllBlock], anything else deletes or updates them.
 */
class WeatherSegmentDaoFunction(val dao: WeatherSegmentDao_Impl, val segments: ArrayList<WeatherSegmentDB>, val mode: Int): Function1<SQLiteConnection, Any> {
    /**
     * Mode 0 returns whatever insertAllBlock returns; any other mode passes the whole list to one
     * adapter and returns Unit.
     */
    override fun invoke(_connection: SQLiteConnection): Any {
        return when (mode) {
            0 -> WeatherSegmentDao_Impl.insertAllBlock(dao, segments, _connection)
            else -> {
                dao.__deleteOrUpdateAdapterOfWeatherSegmentDB.handleMultiple(_connection, segments)
                Unit
            }
        }
    }
}
