/*
 * Lists warning severity filter options from 0 for All up to 3 for High, each with a title
 * resource. Only All starts selected, and since selected is a var on singletons, changes are seen
 * wherever the object is used.
 */
package es.zenritec.coretemp.presentation.model.display.common

import androidx.annotation.StringRes
import com.clima.weatherapp.R

sealed class WarningTypeDisplayModel(
    @param:StringRes val titleRes: Int,
    val severity: Int,
    var selected: Boolean
) {
    data object All: WarningTypeDisplayModel(R.string.filter_warning_type_all, 0, true)
    data object Low: WarningTypeDisplayModel(R.string.filter_warning_type_low, 1, false)
    data object Medium: WarningTypeDisplayModel(R.string.filter_warning_type_medium, 2, false)
    data object High: WarningTypeDisplayModel(R.string.filter_warning_type_high, 3, false)
}
