/*
 * Pairs a month index and label with its detail card; isSelected defaults to false.
 */
package es.zenritec.weather.presentation.model

data class TrendMonthDisplayModel(
    val indexMonth: Int,
    val month: String,
    val weatherDetail: WeatherDetailDisplayModel,
    var isSelected: Boolean = false
)
