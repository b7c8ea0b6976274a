/*
 * Gives each tab kind a string title and a drawable icon, both Android resource ids fixed per
 * singleton, which TabComponentDisplayModel combines per screen.
 */
package es.zenritec.coretemp.presentation.model.display.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.clima.weatherapp.R

sealed class TabTypeDisplayModel(
    @param:StringRes val titleRes: Int,
    @param:DrawableRes val iconRes: Int,
) {
    data object Filter: TabTypeDisplayModel(R.string.filter, R.drawable.ic_tab_filter)
    data object Sort: TabTypeDisplayModel(R.string.sort, R.drawable.ic_tab_sort)
    data object List: TabTypeDisplayModel(R.string.list, R.drawable.ic_tab_list)
    data object Map: TabTypeDisplayModel(R.string.map, R.drawable.ic_tab_map)
}
