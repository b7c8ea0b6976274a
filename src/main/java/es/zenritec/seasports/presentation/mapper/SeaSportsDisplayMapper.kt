/*
 * Converts a domain featured sport into the display model that the featured sport card renders.
 */
package es.zenritec.seasports.presentation.mapper

import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.seasports.domain.model.FeaturedSport
import es.zenritec.seasports.presentation.model.FeaturedSportDisplayModel

import javax.inject.Inject

class SeaSportsDisplayMapper @Inject constructor() :
    BaseDisplayMapper<FeaturedSport, FeaturedSportDisplayModel>() {

    /**
     * Id, name and icon are copied unchanged, with no formatting or defaults.
     */
    override fun toDisplayModel(domainModel: FeaturedSport): FeaturedSportDisplayModel {
        return FeaturedSportDisplayModel(
            id = domainModel.id,
            name = domainModel.name,
            icon = domainModel.icon
        )
    }
}
