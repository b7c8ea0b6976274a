/*
 * Converts a domain altitude into a height display model by copying the altitude value, station id
 * and selection flag one to one. It has no reverse mapping.
 */
package es.zenritec.coretemp.presentation.mapper

import es.zenritec.core.domain.model.Altitude
import es.zenritec.coretemp.presentation.model.customview.HeightDisplayModel

import javax.inject.Inject

class HeightDisplayMapper @Inject constructor() :
    BaseDisplayMapper<Altitude, HeightDisplayModel>() {
    override fun toDisplayModel(domainModel: Altitude): HeightDisplayModel =
        HeightDisplayModel(
            heightValue = domainModel.altitude,
            stationId = domainModel.stationId,
            isSelected = domainModel.isSelected,
        )
}
