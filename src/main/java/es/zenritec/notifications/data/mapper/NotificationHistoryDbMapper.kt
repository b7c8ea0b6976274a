package es.zenritec.notifications.data.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.core.domain.extensions.toStringMap
import es.zenritec.notifications.domain.model.NotificationHistory
import es.zenritec.storage.data.model.NotificationHistoryDB
import javax.inject.Inject

class NotificationHistoryDbMapper @Inject constructor() : BaseEntityMapper<
        NotificationHistoryDB,
        NotificationHistory>() {
    override fun map(dataModel: NotificationHistoryDB): NotificationHistory {
        // A null payload stays null rather than becoming an empty map.
        val payload = dataModel.payload?.toStringMap()
        // Arguments are positional, so their order must follow NotificationHistory's constructor
        // parameters.
        return NotificationHistory(
            dataModel.id,
            dataModel.type,
            dataModel.isRead,
            dataModel.updateTime,
            dataModel.title,
            dataModel.uri,
            dataModel.level,
            payload
        )
    }
}
