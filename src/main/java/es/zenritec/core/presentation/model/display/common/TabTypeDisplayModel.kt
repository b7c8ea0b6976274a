/*
 * Fixes the four tabs Map, List, Sort and Filter as singleton objects, each pairing a title string
 * resource with an icon drawable. Because the class is sealed, a when over these tabs can be
 * exhaustive without an else branch, so adding a tab makes each such when handle it.
 */
package es.zenritec.core.presentation.model.display.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class TabTypeDisplayModel(
    @StringRes val titleRes: Int,
    @DrawableRes val iconRes: Int
) {

    object Map: TabTypeDisplayModel(
        titleRes = com.clima.weatherapp.R.string.map,
        iconRes = com.clima.weatherapp.R.drawable.ic_tab_map
    )

    object List: TabTypeDisplayModel(
        titleRes = com.clima.weatherapp.R.string.list,
        iconRes = com.clima.weatherapp.R.drawable.ic_tab_list
    )

    object Sort: TabTypeDisplayModel(
        titleRes = com.clima.weatherapp.R.string.sort,
        iconRes = com.clima.weatherapp.R.drawable.ic_tab_sort
    )

    object Filter: TabTypeDisplayModel(
        titleRes = com.clima.weatherapp.R.string.filter,
        iconRes = com.clima.weatherapp.R.drawable.ic_tab_filter
    )
}
