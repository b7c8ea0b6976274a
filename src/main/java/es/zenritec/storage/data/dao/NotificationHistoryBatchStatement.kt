/*
 * Prepares sql on the connection, binds each string in args as text in list order, steps the
 * statement once and returns Unit. For example, two args fill positions 1 and 2. The statement is
 * closed in finally even when a bind or the step throws. Both type branches do the same work.
 */
package es.zenritec.storage.data.dao

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

internal class NotificationHistoryBatchStatement(
  private val type: Int,
  private val sql: String,
  private val args: ArrayList<String>,
) : (SQLiteConnection) -> Any? {
  override fun invoke(connection: SQLiteConnection): Any? = when (type) {
    0 -> {
      val stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var idx: Int = 1
        args.forEach { arg ->
          stmt.bindText(idx, arg)
          idx++
        }
        stmt.step()
      } finally {
        stmt.close()
      }
      Unit
    }
    else -> {
      val stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var idx: Int = 1
        args.forEach { arg ->
          stmt.bindText(idx, arg)
          idx++
        }
        stmt.step()
      } finally {
        stmt.close()
      }
      Unit
    }
  }
}
