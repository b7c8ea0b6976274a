package es.zenritec.db.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.db.data.model.HeightsDB

/**
 * Selector 0 inserts inside a transaction, 1 inserts and returns the row id, and any other value
 * updates and returns Unit.
 */
class HeightsDaoAction(
    val impl: HeightsDao_Impl,
    val entity: HeightsDB,
    val selector: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(conn: SQLiteConnection): Any? = when (this.selector) {
        0 -> HeightsDao_Impl.insertInTransaction(impl, entity, conn)
        1 -> with(HeightsDao_Impl.Companion) { impl.insertAdapter.insertAndReturnId(conn, entity) }
        else -> { with(HeightsDao_Impl.Companion) { impl.updateAdapter.handle(conn, entity) }; Unit }
    }
}
