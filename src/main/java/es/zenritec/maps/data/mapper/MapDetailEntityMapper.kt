/*
 * Copies the five fields of a map detail entity one-to-one into the domain map detail, with no
 * conversion. The repository maps whole lists through the base mapper's mapList.
 */
package es.zenritec.maps.data.mapper

import es.zenritec.core.data.mapper.BaseEntityMapper
import es.zenritec.maps.data.model.MapDetailEntity
import es.zenritec.maps.domain.model.MapDetail
import javax.inject.Inject

class MapDetailEntityMapper @Inject constructor() : BaseEntityMapper<MapDetailEntity, MapDetail>() {
    override fun map(dataModel: MapDetailEntity): MapDetail {
        return MapDetail(
            time = dataModel.time,
            imageName = dataModel.imageName,
            generation = dataModel.generation,
            host = dataModel.host,
            paramList = dataModel.paramList
        )
    }
}
