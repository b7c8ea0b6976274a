/*
 * Converts a FluRegion into a display Region. It sorts the per-thousand rate into a colour level
 * and keeps the community's urlized key and name as they are.
 */
package es.zenritec.flu.presentation.mapper

import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.flu.domain.model.FluRegion
import es.zenritec.flu.presentation.model.FluDisplayModel
import es.zenritec.flu.presentation.model.FluLevelType
import javax.inject.Inject

class FluRegionDisplayMapper @Inject constructor() :
    BaseDisplayMapper<FluRegion, FluDisplayModel.Region>() {

    override fun toDisplayModel(domainModel: FluRegion) =
        (domainModel).run {
            // The ranges are inclusive and run on from 1 to 800, so a rate of 250 falls in
            // 100..399 and gives RED. A rate of 801 reaches else and becomes PURPLE, while null,
            // zero and negative rates all end up GREY.
            val fluLevel: FluLevelType = when (val rate = this.ratePerThousand) {
                null, 0 -> FluLevelType.GREY
                in 1..25 -> FluLevelType.GREEN
                in 26..99 -> FluLevelType.YELLOW
                in 100..399 -> FluLevelType.RED
                in 400..800 -> FluLevelType.BLUE
                // Negative rates have no level
                else -> if (rate > 800) FluLevelType.PURPLE else FluLevelType.GREY
            }
            FluDisplayModel.Region(
                this.communityUrlized,
                this.communityName,
                fluLevel
            )
        }
}
