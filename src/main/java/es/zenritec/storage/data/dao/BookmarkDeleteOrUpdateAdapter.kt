/*
 * Supplies the SQL and parameter binding that Room uses to update a BookmarkDB row found by
 * poi_info.
 */
package es.zenritec.storage.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import es.zenritec.storage.data.model.BookmarkDB

@Suppress(names = ["ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport"])
internal class BookmarkDeleteOrUpdateAdapter : EntityDeleteOrUpdateAdapter<BookmarkDB>() {
  /**
   * The key column is rewritten with its current value, because WHERE matches the same id bound in
   * SET.
   */
  protected override fun createQuery(): String = "UPDATE OR ABORT `BookmarkDB` SET `poi_info` = ?,`name` = ?,`order` = ?,`isHasNotifications` = ? WHERE `poi_info` = ?"

  protected override fun bind(statement: SQLiteStatement, entity: BookmarkDB) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.name)
    statement.bindLong(3, entity.order.toLong())
    // The boolean is stored as 1 or 0.
    val _tmp: Int = if (entity.isHasNotifications) 1 else 0
    statement.bindLong(4, _tmp.toLong())
    // Parameter 5 is the WHERE key, taken from entity.id.
    statement.bindText(5, entity.id)
  }
}
