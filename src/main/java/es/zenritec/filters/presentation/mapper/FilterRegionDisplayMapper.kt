/*
 * Copies a domain Region's id, name and url into a FilterRegionDisplayModel, one field at a time.
 * The mapper holds no state, and its @Inject constructor lets the injector create it.
 */
package es.zenritec.filters.presentation.mapper

import es.zenritec.core.domain.model.Region
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.filter.FilterRegionDisplayModel

import javax.inject.Inject

class FilterRegionDisplayMapper @Inject constructor() :
    BaseDisplayMapper<Region, FilterRegionDisplayModel>() {
    override fun toDisplayModel(domainModel: Region): FilterRegionDisplayModel =
        with(domainModel) {
            FilterRegionDisplayModel(
                id = id,
                name = name,
                url = url
            )
        }
}
