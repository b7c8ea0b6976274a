/*
 * Converts a domain Poi and a refresh interval in seconds into the row stored for that place.
 * Missing location fields become empty strings, and the region id is picked from the poi's regions
 * in a fixed order of preference. validTime is an absolute expiry in epoch milliseconds, computed
 * when the mapping runs.
 */
package es.zenritec.db.data.mapper

import es.zenritec.core.data.mapper.BaseStorageMapper
import es.zenritec.core.data.model.PoiEntity
import es.zenritec.core.domain.extensions.findGlobalRegion
import es.zenritec.core.domain.extensions.findIslandRegion
import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.core.domain.model.Poi
import es.zenritec.db.data.model.PoiDB
import java.util.Calendar
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Mapper to map the Domain [Poi] to the DB [PoiDB]
 */
class PoiDbMapper @Inject constructor() :
    BaseStorageMapper<PoiEntity, Pair<Poi, Int>, PoiDB>() {

    fun toPoiDB(
        domainModel: Pair<Poi, Int>
    ): PoiDB {
        val (poi, refreshTime) = domainModel
        val latitude = poi.geoLocation?.latitude ?: ""
        val longitude = poi.geoLocation?.longitude ?: ""
        val timeZone = poi.geoLocation?.timezone ?: ""
        // Preference order is island region, then region, then global region. A null list or no
        // match gives an empty string through orEmpty.
        val regionId = poi.regionList?.run {
            findIslandRegion()?.id ?: (findRegion() ?: findGlobalRegion())?.id
        }.orEmpty()
        // Converting through Long avoids Int overflow, for example 3600 seconds becomes 3,600,000
        // ms.
        val refreshTimeMilli = TimeUnit.SECONDS.toMillis(refreshTime.toLong())

        // validTime is the current time plus the interval, for example a refresh of 60 at time T
        // gives T + 60,000.
        return PoiDB(
            id = poi.id,
            name = poi.name,
            urlizedName = poi.url,
            type = poi.type,
            latitude = latitude,
            longitude = longitude,
            timezone = timeZone,
            regionId = regionId,
            isFromGps = poi.isFromGps,
            validTime = refreshTimeMilli.plus(Calendar.getInstance().time.time)
        )
    }
}
