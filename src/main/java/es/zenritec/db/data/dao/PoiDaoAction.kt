/*
 * Writes one PoiDB by selector: 0 inserts it and returns the adapter's id, 1 deletes it and
 * returns Unit, and any other value goes to runInsertInTransaction with the connection.
 */
package es.zenritec.db.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.PoiDB

class PoiDaoAction(
    val impl: PointOfInterestDao_Impl,
    val entity: PoiDB,
    val selector: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(conn: SQLiteConnection): Any? = when (this.selector) {
        0 -> impl.__insertAdapterOfPoiDB.insertAndReturnId(conn, entity)
        1 -> { impl.__deleteAdapterOfPoiDB.handle(conn, entity); Unit }
        else -> impl.runInsertInTransaction(entity, conn)
    }
}
