/*
 * Runs one bookmark write on the given connection, chosen by type: 0 upserts through
 * callSuperUpsert, 1 inserts and returns the new row id, and any other value runs the
 * delete-or-update adapter and returns Unit.
 */
package es.zenritec.storage.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.storage.data.model.BookmarkDB

internal class BookmarkOperation(
  private val dao: BookmarkDao_Impl,
  private val entity: BookmarkDB,
  private val type: Int,
) : (SQLiteConnection) -> Any? {
  override fun invoke(connection: SQLiteConnection): Any? = when (type) {
    0 -> BookmarkDao_Impl.callSuperUpsert(dao, entity, connection)
    1 -> dao.__insertAdapterOfBookmarkDB.insertAndReturnId(connection, entity)
    else -> {
      dao.__deleteOrUpdateAdapterOfBookmarkDB.handle(connection, entity)
      Unit
    }
  }
}
