/*
 * Builds BookmarksEntity values that pair an id with a list of notification types. map takes them
 * from a stored POI record, and createCurrentEntity uses a fixed id.
 */
package es.zenritec.notifications.data.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.coretemp.data.model.BookmarksEntity
import es.zenritec.storage.data.model.PoiNotificationDbData
import javax.inject.Inject

class PoiNotificationDbMapper @Inject constructor() : BaseEntityMapper<Pair<PoiNotificationDbData, List<String>>, BookmarksEntity>() {
    override fun map(
        dataModel: Pair<PoiNotificationDbData, List<String>>
    ): BookmarksEntity {
        // Only the POI id comes from the record. The list in the pair's second element is used as
        // given.
        return BookmarksEntity(
            id = dataModel.first.poiDB.id,
            notifications = dataModel.second
        )
    }

    companion object {
        @JvmStatic
        fun createCurrentEntity(notifications: List<String>): BookmarksEntity {
            // Uses the literal id "current" in place of a POI id.
            return BookmarksEntity(
                id = "current",
                notifications = notifications
            )
        }
    }
}
