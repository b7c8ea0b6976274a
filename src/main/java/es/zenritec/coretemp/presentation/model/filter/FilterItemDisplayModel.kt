package es.zenritec.coretemp.presentation.model.filter

import androidx.annotation.StringRes

/**
 * One option of a filter: its id (the value sent with the filter), its label with the format
 * arguments the label needs, and whether it is selected (the default option starts selected).
 */
data class FilterItemDisplayModel(
    val id: String,
    @StringRes val titleRes: Int,
    val titleArgs: List<Any> = emptyList(),
    val isDefault: Boolean = false,
    var selected: Boolean = isDefault
) {
    val value: String get() = id
}
