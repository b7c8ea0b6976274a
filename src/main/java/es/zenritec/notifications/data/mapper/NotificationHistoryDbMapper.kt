/*
 * Converts notification history between the stored entity and the domain model in both directions.
 * map reads from the database, and mapToDb builds the entity to write back. Most fields copy
 * across unchanged.
 */
package es.zenritec.notifications.data.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.domain.extensions.toJson2
import es.zenritec.core.domain.extensions.toStringMap
import es.zenritec.notifications.domain.model.NotificationHistory
import es.zenritec.storage.data.model.NotificationHistoryDB
import javax.inject.Inject

class NotificationHistoryDbMapper @Inject constructor() : BaseEntityMapper<
        NotificationHistoryDB,
        NotificationHistory>() {
    override fun map(dataModel: NotificationHistoryDB): NotificationHistory {
        // The payload goes through toStringMap here and through toJson2 in mapToDb, so both must
        // agree on the same format. A null payload stays null both ways.
        val payload = dataModel.payload?.toStringMap()
        return NotificationHistory(
            id = dataModel.id,
            type = dataModel.type,
            isRead = dataModel.isRead,
            date = dataModel.updateTime,
            title = dataModel.title,
            uri = dataModel.uri,
            level = dataModel.level,
            payload = payload
        )
    }

    /**
     * The domain date is stored as updateTime, which map reads back into date.
     */
    fun mapToDb(domainModel: NotificationHistory): NotificationHistoryDB = NotificationHistoryDB(
        id = domainModel.id,
        type = domainModel.type,
        isRead = domainModel.isRead,
        title = domainModel.title,
        level = domainModel.level,
        uri = domainModel.uri,
        payload = domainModel.payload?.toJson2(),
        updateTime = domainModel.date
    )
}
