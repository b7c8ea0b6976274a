/*
 * Performs one write of a RegionDB chosen by selector: 0 calls impl.upsert, 1 inserts and returns
 * the insert adapter's id, and any other value updates and returns Unit.
 */
package es.zenritec.db.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.RegionDB

class RegionDaoAction(
    val impl: RegionDao_Impl,
    val entity: RegionDB,
    val selector: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(conn: SQLiteConnection): Any? = when (this.selector) {
        0 -> impl.upsert(entity)
        1 -> impl.__insertAdapterOfRegionDB.insertAndReturnId(conn, entity)
        else -> { impl.__updateAdapterOfRegionDB.handle(conn, entity); Unit }
    }
}
