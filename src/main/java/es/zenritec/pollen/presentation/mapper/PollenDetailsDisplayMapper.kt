/*
 * Turns a pollen type's detail data into the shared pollen display model. It runs formatText on
 * the name and maps the level through PollenLevelType.getPollenType.
 */
package es.zenritec.pollen.presentation.mapper

import es.zenritec.core.presentation.extensions.formatText
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.boxes.PollenLevelType
import es.zenritec.pollen.domain.model.PollenTypeDetailsData
import es.zenritec.pollen.presentation.model.PollenDisplayModel
import javax.inject.Inject

class PollenDetailsDisplayMapper @Inject constructor() :
    BaseDisplayMapper<PollenTypeDetailsData, PollenDisplayModel>() {
    override fun toDisplayModel(domainModel: PollenTypeDetailsData): PollenDisplayModel {
        val name = domainModel.name.formatText()
        val level = domainModel.level
        val highest = PollenLevelType.getPollenType(level)
        // regionId is always null here, unlike PollenDisplayMapper, which copies the region's id.
        return PollenDisplayModel(
            name = name,
            highest = highest,
            regionId = null,
        )
    }
}
