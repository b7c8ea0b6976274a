/*
 * Maps a selected-filter display model back to the domain filter by copying type, configuration,
 * zones and beach type. A null input gives null.
 */
package es.zenritec.coretemp.presentation.mapper

import es.zenritec.coretemp.domain.model.SelectedFilter
import es.zenritec.coretemp.presentation.model.filter.SelectedFilterDisplayModel

import javax.inject.Inject

class FilterDisplayMapper @Inject constructor() :
    BaseTransformBackDisplayMapper<SelectedFilter?, SelectedFilterDisplayModel>() {
    /**
     * Fields are copied as they are, so both models must share these property types.
     */
    fun toSelectedFilter(selectedFilterDisplayModel: SelectedFilterDisplayModel?): SelectedFilter? =
        selectedFilterDisplayModel?.let {
            SelectedFilter(
                filterType = it.filterType,
                config = it.config,
                zones = it.zones,
                beachType = it.beachType,
            )
        }
}
