/*
 * Turns one MapType, which holds parallel lists of ids, names and titles, into one display model
 * per id. The ids list alone sets the count, so shorter lists never cause an index error. For
 * example, with 3 ids and 2 names, the third model gets a null name, and a missing title gives an
 * empty list of values.
 */
package es.zenritec.maps.presentation.feature.type.mapper

import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.display.map.MapTypeDisplayModel
import es.zenritec.maps.domain.model.MapType

class MapTypeDisplayMapper : BaseDisplayMapper<MapType, List<MapTypeDisplayModel>>() {
    override fun toDisplayModel(domainModel: MapType): List<MapTypeDisplayModel> =
        domainModel.mapTypeToDisplayModels()

    private fun MapType.mapTypeToDisplayModels(): List<MapTypeDisplayModel> {
        val mapTypeDisplayModels = mutableListOf<MapTypeDisplayModel>()
        for (i in ids.indices) {
            mapTypeDisplayModels.add(
                MapTypeDisplayModel(
                    ids.getOrNull(i) ?: "",
                    names.getOrNull(i),
                    null,
                    titles.getOrNull(i)?.values.orEmpty(),
                ),
            )
        }
        // toList copies the mutable builder, so callers receive a read-only list.
        return mapTypeDisplayModels.toList()
    }
}
