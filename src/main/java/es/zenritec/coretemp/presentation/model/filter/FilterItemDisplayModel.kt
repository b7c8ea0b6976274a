package es.zenritec.coretemp.presentation.model.filter

import androidx.annotation.StringRes
import es.zenritec.coretemp.presentation.model.display.common.FilterTypeDisplayModel

/**
 * One option of a filter: its id (the value sent with the filter), its label with the format
 * arguments the label needs, and whether it is selected (the default option starts selected),
 * enabled (the wind and gust lists disable options out of range), and the filter a tapped option
 * was handed back with.
 */
data class FilterItemDisplayModel(
    val id: String,
    @StringRes val titleRes: Int,
    val titleArgs: List<Any> = emptyList(),
    val isDefault: Boolean = false,
    var selected: Boolean = isDefault,
    val enabled: Boolean = true,
    val filterType: FilterTypeDisplayModel? = null
) {
    val value: String get() = id
}
