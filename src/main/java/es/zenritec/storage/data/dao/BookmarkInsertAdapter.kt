/*
 * Supplies the SQL and parameter binding that Room uses to insert BookmarkDB rows.
 */
package es.zenritec.storage.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import es.zenritec.storage.data.model.BookmarkDB

@Suppress(names = ["ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport"])
internal class BookmarkInsertAdapter : EntityInsertAdapter<BookmarkDB>() {
  /**
   * OR IGNORE leaves an existing bookmark untouched when a new row would break a constraint.
   */
  protected override fun createQuery(): String = "INSERT OR IGNORE INTO `BookmarkDB` (`poi_info`,`name`,`order`,`isHasNotifications`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: BookmarkDB) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.order.toLong())
    // true is stored as 1 and false as 0.
    val _tmp: Int = if (entity.isHasNotifications) 1 else 0
    statement.bindLong(4, _tmp.toLong())
  }
}
