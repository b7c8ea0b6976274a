/*
 * Runs one notification-history write on the given connection, chosen by type: 0 upserts through
 * callSuperUpsert, 1 inserts and returns the new row id, and any other value runs the update
 * adapter and returns Unit.
 */
package es.zenritec.storage.data.dao

import androidx.sqlite.SQLiteConnection
import es.zenritec.storage.data.model.NotificationHistoryDB

internal class NotificationHistoryOperation(
  private val dao: NotificationHistoryDao_Impl,
  private val entity: NotificationHistoryDB,
  private val type: Int,
) : (SQLiteConnection) -> Any? {
  override fun invoke(connection: SQLiteConnection): Any? = when (type) {
    0 -> NotificationHistoryDao_Impl.callSuperUpsert(dao, entity, connection)
    1 -> dao.__insertAdapterOfNotificationHistoryDB.insertAndReturnId(connection, entity)
    else -> {
      dao.__updateAdapterOfNotificationHistoryDB.handle(connection, entity)
      Unit
    }
  }
}
