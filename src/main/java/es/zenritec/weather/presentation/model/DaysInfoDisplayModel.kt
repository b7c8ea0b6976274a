/*
 * Three row kinds for a days list, each fixed to its own viewType: day is 1, title is 2 and ad is
 * 3.
 */
package es.zenritec.weather.presentation.model

sealed class DaysInfoDisplayModel(open val viewType: Int) {
    data class Day(val day: DayDisplayModel) : DaysInfoDisplayModel(viewType = 1)
    data object TitleSection : DaysInfoDisplayModel(viewType = 2)
    data class Ad(val ads: DaysHourAdsDisplayModel) : DaysInfoDisplayModel(viewType = 3)
}
