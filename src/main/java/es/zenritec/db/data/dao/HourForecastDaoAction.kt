/*
 * Applies one HourForecastDB change on a connection: selector 0 deletes the entity and returns
 * Unit, and any other value inserts it and returns the insert adapter's id.
 */
package es.zenritec.db.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.HourForecastDB

class HourForecastDaoAction(
    val impl: HourForecastDao_Impl,
    val entity: HourForecastDB,
    val selector: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(conn: SQLiteConnection): Any? = when (this.selector) {
        0 -> { impl.__deleteAdapterOfHourForecastDB.handle(conn, entity); Unit }
        else -> impl.__insertAdapterOfHourForecastDB.insertAndReturnId(conn, entity)
    }
}
