/*
 * Applies the delete-or-update adapter's handleMultiple to the whole entity list on the given
 * connection and returns Unit. Both branches make the same call, so the result is the same for
 * every type.
 */
package es.zenritec.storage.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.storage.data.model.BookmarkDB

internal class BookmarkBatchOperation(
  private val dao: BookmarkDao_Impl,
  private val entities: ArrayList<BookmarkDB>,
  private val type: Int,
) : (SQLiteConnection) -> Any? {
  override fun invoke(connection: SQLiteConnection): Any? = when (type) {
    0 -> {
      dao.__deleteOrUpdateAdapterOfBookmarkDB.handleMultiple(connection, entities)
      Unit
    }
    else -> {
      dao.__deleteOrUpdateAdapterOfBookmarkDB.handleMultiple(connection, entities)
      Unit
    }
  }
}
