/*
 * Inserts a list of HourForecastDB rows: selector 0 uses insertAdapter and returns its id list,
 * and any other value passes the list and connection to runInsertAllInTransaction.
 */
package es.zenritec.db.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.HourForecastDB

class HourForecastListAction(
    val impl: HourForecastDao_Impl,
    val list: List<HourForecastDB>,
    val selector: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(conn: SQLiteConnection): Any? = when (this.selector) {
        0 -> with(HourForecastDao_Impl.Companion) { impl.insertAdapter.insertAndReturnIdsList(conn, list) }
        else -> HourForecastDao_Impl.runInsertAllInTransaction(impl, list, conn)
    }
}
