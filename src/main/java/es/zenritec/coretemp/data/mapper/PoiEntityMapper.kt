/*
 * Maps a list of POI response entities to domain Pois. The pair's second value is the country id
 * that POIs are compared against. Geo position, altitudes and regions go through converters
 * inherited from BasePoiEntityMapper.
 */
package es.zenritec.coretemp.data.mapper

import es.zenritec.core.data.extensions.findCountryRegion
import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.core.data.model.PoiEntity
import es.zenritec.core.domain.model.Poi

import javax.inject.Inject

class PoiEntityMapper @Inject constructor() : BasePoiEntityMapper<Pair<List<PoiEntity>, String>, List<Poi>>() {
    /**
     * isForeign is true whenever the POI's country region id differs from dataModel.second. For
     * example, ids "a" and "b" give true. A POI with no country region yields null, which also
     * differs, so it counts as foreign.
     */
    public override fun map(dataModel: Pair<List<PoiEntity>, String>) =
        dataModel.first.map { poiResponseEntity ->
            Poi(
                id = poiResponseEntity.id,
                url = poiResponseEntity.url,
                name = poiResponseEntity.name,
                type = poiResponseEntity.type,
                isForeign = poiResponseEntity.regionList.findCountryRegion()?.id != dataModel.second,
                geoLocation = toGeoPosition(poiResponseEntity.geoLocation),
                altitudes = poiResponseEntity.altitudes.map { toAltitude(it) },
                regionList = poiResponseEntity.regionList.map { toRegion(it) }
            )
        }
}
