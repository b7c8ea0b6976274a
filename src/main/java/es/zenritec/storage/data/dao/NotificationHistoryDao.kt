/*
 * Declares notification history queries on top of BaseDao and adds helpers that take entities,
 * reduce them to their ids and call the id-based queries.
 */
package es.zenritec.storage.data.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Dao
import es.zenritec.db.data.dao.BaseDao
import es.zenritec.storage.data.model.NotificationHistoryDB

@StabilityInferred(parameters = 0)
@Dao
abstract class NotificationHistoryDao : BaseDao<NotificationHistoryDB>() {
    abstract suspend fun deleteById(id: Long)

    abstract suspend fun getAll(): List<NotificationHistoryDB>

    abstract suspend fun deleteByIds(list: ArrayList<Long>)

    abstract suspend fun markAsRead(list: List<Long>)

    abstract suspend fun markAsUnread(list: ArrayList<Long>)

    abstract suspend fun getUnreadCount(): Int

    suspend fun insertOrUpdate(notification: NotificationHistoryDB) {
        upsert(notification)
    }

    suspend fun updateRead(list: List<NotificationHistoryDB>, isRead: Boolean) {
        // isRead chooses between markAsRead and markAsUnread; the latter takes an ArrayList, so
        // the ids are copied into one.
        if (isRead) markAsRead(list.map { it.id }) else markAsUnread(ArrayList(list.map { it.id }))
    }

    suspend fun delete(list: List<NotificationHistoryDB>) {
        deleteByIds(ArrayList(list.map { it.id }))
    }
}
