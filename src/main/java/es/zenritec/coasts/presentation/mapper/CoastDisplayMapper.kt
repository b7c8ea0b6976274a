/*
 * Turns one Coast, whose data sits in parallel lists matched by position, into a list of display
 * items with one item per coast id. The base mapper's single-model entry point just hands off to
 * toDisplayModels.
 */
package es.zenritec.coasts.presentation.mapper

import es.zenritec.coasts.domain.model.Coast
import es.zenritec.coasts.presentation.model.CoastDisplayModel
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import javax.inject.Inject

class CoastDisplayMapper @Inject constructor() :
    BaseDisplayMapper<Coast, List<CoastDisplayModel>>() {

    /**
     * The result has exactly as many items as coastIds. hasWavemap is indexed directly, so it
     * needs an entry at every index, e.g. three ids need hasWavemap entries 0 to 2.
     */
    override fun toDisplayModel(model: Coast): List<CoastDisplayModel> =
        toDisplayModels(model)

    // Missing names or urlized values fall back to an empty string.
    fun toDisplayModels(domainModel: Coast): List<CoastDisplayModel> =
        domainModel.coastIds.mapIndexed { index, id ->
            CoastDisplayModel(
                name = domainModel.rows.getOrNull(index).orEmpty(),
                id = id,
                urlized = domainModel.urlizeds.getOrNull(index).orEmpty(),
                hasWavemap = domainModel.hasWavemap[index]
            )
        }
}
