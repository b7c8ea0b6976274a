package es.zenritec.storage.data.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.Dao
import es.zenritec.db.data.dao.BaseDao
import es.zenritec.storage.data.model.NotificationHistoryDB

@StabilityInferred(parameters = 0)
@Dao
abstract class NotificationHistoryDao : BaseDao<NotificationHistoryDB>() {
    /**
     * Returns null when no row has the given id.
     */
    abstract suspend fun getById(id: Long): NotificationHistoryDB?

    abstract suspend fun insertAll(list: ArrayList<NotificationHistoryDB>)

    abstract suspend fun getAll(): List<NotificationHistoryDB>

    abstract suspend fun updateAll(list: List<NotificationHistoryDB>)

    abstract suspend fun deleteByIds(ids: ArrayList<Long>)
}
