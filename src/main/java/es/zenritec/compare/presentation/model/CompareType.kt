/*
 * Models the comparator's selector entries as a sealed set: a fixed header, a tab picker, a place
 * picker and the save button, each titled by a string resource.
 */
package es.zenritec.compare.presentation.model

import com.clima.weatherapp.R
import es.zenritec.core.presentation.model.TabItemDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.SelectedPoiDisplayModel

/**
 * desc is a bare constructor parameter, not a property, so the base keeps no copy of it;
 * SelectData stores its own.
 */
sealed class CompareType(
    open val title: Int,
    desc: Int? = null,
    open val tabs: List<TabItemDisplayModel> = arrayListOf(),
    open val pois: MutableList<SelectedPoiDisplayModel?> = arrayListOf(),
) {
    data object Title : CompareType(title = R.string.comparator_weather_header_title)
    data class SelectData(
        override val title: Int,
        val desc: Int?,
        val tabList: ArrayList<TabItemDisplayModel>
    ) : CompareType(title = title, desc = desc, tabs = tabList) {
        override val tabs: List<TabItemDisplayModel>
            get() = tabList
    }

    data class SelectPois(
        val selectedPois: ArrayList<SelectedPoiDisplayModel?>
    ) : CompareType(title = R.string.comparator_select_locations, pois = selectedPois) {
        /**
         * Reads straight from selectedPois, so edits to that list show through pois.
         */
        override val pois: MutableList<SelectedPoiDisplayModel?>
            get() = selectedPois
    }

    data class SaveButton(
        var isEnabled: Boolean
    ) : CompareType(title = R.string.comparator_primary_button, desc = -1)
}
