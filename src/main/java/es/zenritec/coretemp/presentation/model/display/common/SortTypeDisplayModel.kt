/*
 * Models sort options, each with a key and a string resource title, and tracks whether each option
 * is checked.
 */
package es.zenritec.coretemp.presentation.model.display.common

import androidx.annotation.StringRes

sealed class SortTypeDisplayModel(
    open val sortType: String,
    @StringRes open val title: Int,
) {

    open var isChecked = false

    /**
     * Redeclaring isChecked in the constructor makes it part of equals and copy; this option also
     * supplies a default key and adds a nullable location flag.
     */
    data class ClosestStationsToLocation(
        override val sortType: String = "closest_location",
        @StringRes override val title: Int,
        override var isChecked: Boolean = false,
        var isLocationActive: Boolean? = null,
    ) : SortTypeDisplayModel(sortType, title)

    data class TitleOption(
        override val sortType: String,
        @StringRes override val title: Int,
        override var isChecked: Boolean = false,
    ) : SortTypeDisplayModel(sortType, title)
}
