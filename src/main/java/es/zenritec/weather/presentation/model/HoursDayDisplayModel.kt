/*
 * Row kinds for an hourly list: a title section, a day header, an hour or an ad block.
 */
package es.zenritec.weather.presentation.model

/**
 * Sealed, so a when over rows can be exhaustive.
 */
sealed class HoursDayDisplayModel {
    data object TitleSection : HoursDayDisplayModel()
    data class DayInfo(
        val dayTitle: String,
        val dayValue: Int
    ) :
        HoursDayDisplayModel()

    data class Hour(val hour: HourDisplayModel) : HoursDayDisplayModel()
    data class Ad(val ads: DaysHourAdsDisplayModel) : HoursDayDisplayModel()
}
