/*
 * Converts point-of-interest data entities into domain objects, building a Poi from its
 * geolocation, altitudes and region list. The helpers sit in a companion, so subclasses and other
 * mappers call them without an instance, and toPoi delegates to the altitude, position and region
 * helpers. It extends the metadata mapper, so concrete subclasses also get its icon and timestamp
 * helpers.
 */
package es.zenritec.core.data.mapper

import es.zenritec.core.data.model.AltitudesEntity
import es.zenritec.core.data.model.GeoLocationEntity
import es.zenritec.core.data.model.PoiEntity
import es.zenritec.core.data.model.RegionEntity
import es.zenritec.core.domain.model.Altitude
import es.zenritec.core.domain.model.GeoPosition
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.Region

abstract class BasePoiEntityMapper<DataModel, DomainModel> :
    MetaDataEntityMapper<DataModel, DomainModel>() {
    companion object {
        fun toAltitude(altitudesEntity: AltitudesEntity): Altitude {
            return Altitude(
                altitude = altitudesEntity.altitude,
                stationId = altitudesEntity.stationId,
                isSelected = altitudesEntity.isSelected
            )
        }

        fun toGeoPosition(geoLocationEntity: GeoLocationEntity): GeoPosition {
            return GeoPosition(
                latitude = geoLocationEntity.latitude,
                longitude = geoLocationEntity.longitude,
                timezone = geoLocationEntity.timeZone
            )
        }

        /**
         * A missing url or name becomes an empty string and a missing type becomes "municipality",
         * so the domain Region never carries nulls for these three fields.
         */
        fun toRegion(regionEntity: RegionEntity): Region {
            return Region(
                id = regionEntity.id,
                url = regionEntity.url ?: "",
                name = regionEntity.name ?: "",
                type = regionEntity.type ?: "municipality",
                isCoastal = regionEntity.isCoastal
            )
        }

        fun toPoi(dataModel: PoiEntity): Poi {
            // isForeign is always false here. Every other field comes from the entity, with
            // altitudes and regions mapped element by element in order.
            return Poi(
                id = dataModel.id,
                url = dataModel.url,
                name = dataModel.name,
                type = dataModel.type,
                isForeign = false,
                geoLocation = toGeoPosition(geoLocationEntity = dataModel.geoLocation),
                altitudes = dataModel.altitudes.map { altitudesEntity ->
                    toAltitude(
                        altitudesEntity
                    )
                },
                regionList = dataModel.regionList.map { regionEntity -> toRegion(regionEntity) }
            )
        }
    }
}
