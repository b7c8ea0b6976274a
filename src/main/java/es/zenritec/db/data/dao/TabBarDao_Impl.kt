/*
 * Room data access for TabBarDB rows. An INSERT OR REPLACE adapter built in init writes one entity
 * at a time, while the other two methods prepare their own SQL to empty the table or read it back.
 * Writes run inside a transaction, the read runs read-only without one, and each prepared
 * statement is closed in a finally block.
 */
package es.zenritec.db.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import es.zenritec.db.data.model.TabBarDB

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class TabBarDao_Impl(
  __db: RoomDatabase,
) : TabBarDao {
  private val __db: RoomDatabase

  internal val __insertReplaceAdapter: EntityInsertAdapter<TabBarDB>
  init {
    this.__db = __db
    this.__insertReplaceAdapter = object : EntityInsertAdapter<TabBarDB>() {
      // All four columns bind as text in the listed order, including id, so no key is generated
      // here. A row that conflicts on a unique constraint is replaced.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `TabBarDB` (`id`,`title`,`iconUrl`,`uri`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TabBarDB) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.iconUrl)
        statement.bindText(4, entity.uri)
      }
    }
  }

  public override suspend fun insertTabBar(tabBar: TabBarDB) {
    return performSuspending(__db, false, true) { _connection ->
      __insertReplaceAdapter.insert(_connection, tabBar)
    }
  }

  /**
   * Deletes every row with no condition; an already empty table is not an error.
   */
  public override suspend fun clearTabBars() {
    val _sql: String = "DELETE FROM TabBarDB"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all rows in whatever order SQLite yields, since the query has no ORDER BY; an empty
   * table gives an empty list.
   */
  public override suspend fun getAllTabBars(): List<TabBarDB> {
    val _sql: String = "SELECT * FROM TabBarDB"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _result: MutableList<TabBarDB> = mutableListOf()
        while (_stmt.step()) {
          val _item: TabBarDB
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpIconUrl: String
          _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          _item = TabBarDB(_tmpId,_tmpTitle,_tmpIconUrl,_tmpUri)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object
}
