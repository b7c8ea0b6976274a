/*
 * Turns a region's daily pollen data into the shared display model. It keeps the name and region
 * id as they are and maps highest through PollenLevelType.getPollenType.
 */
package es.zenritec.pollen.presentation.mapper

import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.boxes.PollenLevelType
import es.zenritec.pollen.domain.model.PollenRegionDayData
import es.zenritec.pollen.presentation.model.PollenDisplayModel
import javax.inject.Inject

class PollenDisplayMapper @Inject constructor() :
    BaseDisplayMapper<PollenRegionDayData, PollenDisplayModel>() {
    override fun toDisplayModel(domainModel: PollenRegionDayData): PollenDisplayModel {
        // The name is used unchanged, whereas the details mapper runs formatText on it.
        val name = domainModel.name
        val regionId = domainModel.regionId
        val highest = PollenLevelType.getPollenType(domainModel.highest)
        return PollenDisplayModel(
            name = name,
            highest = highest,
            regionId = regionId,
        )
    }
}
