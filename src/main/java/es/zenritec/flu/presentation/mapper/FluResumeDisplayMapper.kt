/*
 * Turns FluData into a display Resume by copying its week number, start date and end date in that
 * order, without changing or checking any value.
 */
package es.zenritec.flu.presentation.mapper

import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.flu.domain.model.FluData
import es.zenritec.flu.presentation.model.FluDisplayModel
import javax.inject.Inject

class FluResumeDisplayMapper @Inject constructor() :
    BaseDisplayMapper<FluData, FluDisplayModel.Resume>() {

    override fun toDisplayModel(domainModel: FluData) =
        domainModel.run {
            FluDisplayModel.Resume(
                weekNumber,
                dateStart,
                dateEnd
            )
        }
}
