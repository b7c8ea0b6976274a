package es.zenritec.db.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.DayForecastDB

/**
 * kind 0 returns whatever runInsertIfNotExists yields, and any other kind returns a List<Long> of
 * ids. Callers cast the Any result by the kind they pass.
 */
class DayForecastListTask(
    private val dao: DayForecastDao_Impl,
    private val objList: List<DayForecastDB>,
    private val kind: Int,
) : Function1<SQLiteConnection, Any> {
    // kind 0 runs the transactional block, anything else inserts the list and returns the new ids
    override fun invoke(connection: SQLiteConnection): Any {
        return when (kind) {
            0 -> {
                DayForecastDao_Impl.runInsertIfNotExists(
                                            dao, objList, connection,
                )
            }

            else -> {
                dao.insertAdapter.insertAndReturnIdsList(connection, objList)
            }
        }
    }
}
