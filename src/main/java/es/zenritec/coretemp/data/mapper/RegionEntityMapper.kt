/*
 * Exposes the inherited toRegion conversion as this mapper's map entry point, turning one
 * RegionEntity into a domain Region.
 */
package es.zenritec.coretemp.data.mapper

import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.core.data.model.RegionEntity
import es.zenritec.core.domain.model.Region

import javax.inject.Inject

class RegionEntityMapper @Inject constructor() : BasePoiEntityMapper<RegionEntity, Region>() {
    public override fun map(dataModel: RegionEntity) = toRegion(dataModel)
}
