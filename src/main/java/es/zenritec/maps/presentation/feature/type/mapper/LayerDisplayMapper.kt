/*
 * Builds the time-player model for a layer response. The first item's timestamp gives the start
 * label and the last item's gives the end label, and every timestamp becomes a player step.
 */
package es.zenritec.maps.presentation.feature.type.mapper

import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.display.map.LayerResponseData
import es.zenritec.maps.presentation.feature.type.model.PlayerDisplayModel
import javax.inject.Inject

class LayerDisplayMapper @Inject constructor() : BaseDisplayMapper<LayerResponseData, PlayerDisplayModel?>() {

    override fun toDisplayModel(domainModel: LayerResponseData): PlayerDisplayModel {
        val size = domainModel.items.size
        // With no items, both labels fall back to Pair(false, "-"). With one item, start and end
        // use the same timestamp.
        val maxDate = domainModel.items.lastOrNull()?.let { DateHelper.timestampToLabel(it.timestamp) } ?: Pair(false, "-")
        val minDate = domainModel.items.firstOrNull()?.let { DateHelper.timestampToLabel(it.timestamp) } ?: Pair(false, "-")
        return PlayerDisplayModel(
            totalSteps = size,
            endString = maxDate,
            startString = minDate,
            steps = ArrayList(domainModel.items.map { it.timestamp }),
        )
    }
}
