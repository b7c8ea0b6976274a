/*
 * Turns one location history response into a domain LocationHistory, flattening the nested
 * location's latitude and longitude strings.
 */
package es.zenritec.coretemp.data.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.coretemp.data.model.LocationHistoryInfoResponseEntity
import es.zenritec.coretemp.domain.model.LocationHistory

import javax.inject.Inject

class LocationEntityMapper @Inject constructor() :
    BaseEntityMapper<LocationHistoryInfoResponseEntity, LocationHistory>() {
    override fun map(dataModel: LocationHistoryInfoResponseEntity): LocationHistory {
        // A missing poi_id becomes "" so poiId is never null. An unset dateTime or location throws
        // on access.
        return LocationHistory(
            dateTime = dataModel.dateTime,
            latitude = dataModel.location.latitude,
            longitude = dataModel.location.longitude,
            poiId = dataModel.poiId ?: ""
        )
    }
}
