/*
 * Sets up the comparison screen's starting items and rebuilds that list from an earlier state.
 * Generic puts them in this order: a title, an empty place picker, a forecast-range tab group with
 * hours selected, a data tab group with temperature selected, and a disabled save button.
 * copyWithPreviousData starts from the caller's last list, or from these defaults when that list
 * is empty. It returns new ArrayLists, so adding, removing or replacing items in the result leaves
 * the singleton's default lists unchanged.
 */
package es.zenritec.compare.presentation.model

import com.clima.weatherapp.R

import es.zenritec.core.presentation.model.TabItemDisplayModel

sealed class CompareTypeDisplayModel(val defaultTypes: List<CompareType>) {

    data object Generic : CompareTypeDisplayModel(
        listOf(
            CompareType.Title,
            CompareType.SelectPois(arrayListOf()),
            CompareType.SelectData(
                R.string.comparator_type_forecast,
                null,
                arrayListOf(
                    TabItemDisplayModel(
                        titleId = R.string.comparator_type_forecast_hours,
                        id = "hours",
                        selected = true
                    ),
                    TabItemDisplayModel(
                        titleId = R.string.comparator_type_forecast_days,
                        id = "days",
                        selected = false
                    )
                )
            ),
            CompareType.SelectData(
                R.string.comparator_type_data,
                R.string.comparator_type_data_body,
                arrayListOf(
                    TabItemDisplayModel(
                        titleId = R.string.comparator_type_data_temp,
                        id = "temperature",
                        selected = true
                    ),
                    TabItemDisplayModel(
                        titleId = R.string.comparator_type_data_rain,
                        id = "precipitation",
                        selected = false
                    ),
                    TabItemDisplayModel(
                        titleId = R.string.comparator_type_data_wind,
                        id = "wind",
                        selected = false
                    )
                )
            ),
            CompareType.SaveButton(false)
        )
    )


    /**
     * Items are rebuilt by type in input order, and Title is reused as is. The save button's state
     * is not copied but worked out again from element 1, so any input holding a save button needs
     * at least two items. Example: a picker at index 1 with two places gives count 2 and enables
     * saving, while the default empty picker gives 0 and disables it; count() also counts null
     * slots.
     */
    fun copyWithPreviousData(previousData: List<CompareType>): ArrayList<CompareType> {
        // An empty previous state falls back to the defaults, so the first call returns the
        // Generic layout.
        val data = previousData.ifEmpty {
            defaultTypes
        }
        return ArrayList(
            data.map { compareType ->
                when (compareType) {
                    is CompareType.Title -> CompareType.Title
                    is CompareType.SelectPois -> CompareType.SelectPois(
                        ArrayList(compareType.pois.map { it?.copy() })
                    )

                    is CompareType.SelectData -> CompareType.SelectData(
                        compareType.title,
                        compareType.desc,
                        ArrayList(compareType.tabList.map {
                            // Each tab goes through copy() into a new ArrayList, keeping the tab
                            // order.
                            it.copy()
                        })
                    )

                    is CompareType.SaveButton -> CompareType.SaveButton(
                        isEnabled = data[1].pois.count() > 1
                    )
                }
            }
        )
    }

}
