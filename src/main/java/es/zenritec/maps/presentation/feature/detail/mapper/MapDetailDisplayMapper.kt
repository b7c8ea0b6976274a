/*
 * Turns a MapDetail into its display model, holding the time scaled by 1000 and an image URL.
 */
package es.zenritec.maps.presentation.feature.detail.mapper

import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.display.map.MapDetailDisplayModel
import es.zenritec.maps.domain.model.MapDetail
import javax.inject.Inject

class MapDetailDisplayMapper @Inject constructor() :
    BaseDisplayMapper<MapDetail, MapDetailDisplayModel>() {

    override fun toDisplayModel(domainModel: MapDetail): MapDetailDisplayModel {
        // The URL is host, slash, image name, then the generation as the gen query parameter, so
        // host h, image a.png and generation 3 give "h/a.png?gen=3".
        return MapDetailDisplayModel(
            domainModel.time.times(1000L),
            "${domainModel.host}/${domainModel.imageName}?gen=${domainModel.generation}"
        )
    }
}
