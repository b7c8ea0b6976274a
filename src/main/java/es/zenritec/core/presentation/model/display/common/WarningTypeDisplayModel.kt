/*
 * Defines warning filter options as singletons with a title, a level and a selection flag; All
 * starts selected at level 0, and Low, Medium and High take levels 1 to 3. Each isSelected is
 * shared process-wide state, so a change shows everywhere that option is used.
 */
package es.zenritec.core.presentation.model.display.common

import androidx.annotation.StringRes

sealed class WarningTypeDisplayModel(
    @StringRes val titleRes: Int,
    var isSelected: Boolean,
    val level: Int
) {
    object All : WarningTypeDisplayModel(
        titleRes = com.clima.weatherapp.R.string.filter_warning_type_all,
        isSelected = true,
        level = 0
    )

    object High : WarningTypeDisplayModel(
        titleRes = com.clima.weatherapp.R.string.filter_warning_type_high,
        isSelected = false,
        level = 3
    )

    object Low : WarningTypeDisplayModel(
        titleRes = com.clima.weatherapp.R.string.filter_warning_type_low,
        isSelected = false,
        level = 1
    )

    object Medium : WarningTypeDisplayModel(
        titleRes = com.clima.weatherapp.R.string.filter_warning_type_medium,
        isSelected = false,
        level = 2
    )
}
