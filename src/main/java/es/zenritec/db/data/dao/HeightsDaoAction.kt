/*
 * Performs one write of a HeightsDB chosen by selector: 0 calls impl.upsert, 1 inserts and returns
 * the insert adapter's id, and any other value updates and returns Unit.
 */
package es.zenritec.db.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.HeightsDB

class HeightsDaoAction(
    val impl: HeightsDao_Impl,
    val entity: HeightsDB,
    val selector: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(conn: SQLiteConnection): Any? = when (this.selector) {
        0 -> impl.upsert(entity)
        1 -> impl.__insertAdapterOfHeightsDB.insertAndReturnId(conn, entity)
        else -> { impl.__updateAdapterOfHeightsDB.handle(conn, entity); Unit }
    }
}
