package es.zenritec.storage.data.mapper

import es.zenritec.core.data.mapper.BaseStorageMapper
import es.zenritec.core.data.model.PoiEntity
import es.zenritec.core.domain.model.Poi
import es.zenritec.storage.data.model.RecentDB
import java.util.Date
import javax.inject.Inject

/**
 * Mapper class for converting a Poi into a RecentDB entry.
 *
 * This class extends the BaseStorageMapper, providing specific functionality
 * to map point of interest data to recent database entities.
 */
class RecentDbMapper @Inject constructor() : BaseStorageMapper<PoiEntity, Poi, RecentDB>() {
    companion object {
        /**
         * cacheId is always 0 and date is stamped with the current time when mapping; only poiId
         * comes from the Poi.
         */
        fun toRecentDb(domainModel: Poi) = RecentDB(
            id = 0,
            createdAt = Date(),
            poiId = domainModel.id
        )
    }
}
