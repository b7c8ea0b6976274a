package es.zenritec.compare.presentation.model

import com.clima.weatherapp.R

import es.zenritec.core.presentation.model.TabItemDisplayModel

/**
 * Order matters: copyWithPreviousData reads element 1 as the poi selector when setting the save
 * button.
 */
sealed class CompareTypeDisplayModel(val defaultTypes: List<CompareType>) {

    /**
     * Default layout: the forecast range starts on hours, the data kind starts on temperature, and
     * save starts disabled.
     */
    data object Generic : CompareTypeDisplayModel(
        listOf(
            CompareType.Title,
            CompareType.SelectPois(mutableListOf()),
            CompareType.SelectData(
                R.string.comparator_type_forecast,
                null,
                mutableListOf(
                    TabItemDisplayModel(
                        marker = R.string.comparator_type_forecast_hours,
                        id = "hours",
                        isSelected = true
                    ),
                    TabItemDisplayModel(
                        marker = R.string.comparator_type_forecast_days,
                        id = "days",
                        isSelected = false
                    )
                )
            ),
            CompareType.SelectData(
                R.string.comparator_type_data,
                R.string.comparator_type_data_body,
                mutableListOf(
                    TabItemDisplayModel(
                        marker = R.string.comparator_type_data_temp,
                        id = "temperature",
                        isSelected = true
                    ),
                    TabItemDisplayModel(
                        marker = R.string.comparator_type_data_rain,
                        id = "precipitation",
                        isSelected = false
                    ),
                    TabItemDisplayModel(
                        marker = R.string.comparator_type_data_wind,
                        id = "wind",
                        isSelected = false
                    )
                )
            ),
            CompareType.SaveButton(false)
        )
    )


    /**
     * Rebuilds every entry with new lists, so edits to the result never reach Generic's shared
     * default lists.
     */
    fun copyWithPreviousData(previousData: List<CompareType>): ArrayList<CompareType> {
        // An empty history starts from the defaults.
        val data = previousData.ifEmpty {
            defaultTypes
        }
        return ArrayList(
            data.map { compareType ->
                when (compareType) {
                    is CompareType.Title -> CompareType.Title
                    is CompareType.SelectPois -> CompareType.SelectPois(
                        compareType.pois.map { it?.copyModel() }.toMutableList()
                    )

                    is CompareType.SelectData -> CompareType.SelectData(
                        compareType.pressID,
                        compareType.subtitle,
                        compareType.items.map {
                            // Item copies let selection changes stay out of the source list.
                            it.copy()
                        }.toMutableList()
                    )

                    is CompareType.SaveButton -> CompareType.SaveButton(
                        isEnabled = data[1].pois.count() > 1
                    )
                }
            }
        )
    }

}
