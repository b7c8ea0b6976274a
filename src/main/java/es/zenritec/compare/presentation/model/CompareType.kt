package es.zenritec.compare.presentation.model

import com.clima.weatherapp.R

sealed class CompareType(
    open val title: Int,
    desc: Int? = null,
    open val tabs: List<Any> = arrayListOf(),
    open val pois: List<Any> = arrayListOf(),
) {
    data object Title : CompareType(title = R.string.comparator_weather_header_title)
    data class SelectData(
        override val title: Int,
        val desc: Int?,
        val tabList: ArrayList<Any>
    ) : CompareType(title = title, desc = desc, tabs = tabList) {
        /**
         * The getter returns tabList itself, so tabs and tabList are always the same list.
         */
        override val tabs: List<Any>
            get() = tabList
    }

    data class SelectPois(
        val selectedPois: ArrayList<Any>
    ) : CompareType(title = R.string.comparator_select_locations, pois = selectedPois) {
        override val pois: List<Any>
            get() = selectedPois
    }

    /**
     * isEnabled is a var, so changing it changes equals and hashCode of an existing instance.
     */
    data class SaveButton(
        var isEnabled: Boolean
    ) : CompareType(title = R.string.comparator_primary_button, desc = -1)
}
