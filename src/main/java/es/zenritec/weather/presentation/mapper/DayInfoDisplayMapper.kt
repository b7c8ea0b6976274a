/*
 * Turns a list of days plus optional warnings into day display models in two ways: a companion
 * function that wraps each day in a Day entry, and the injectable mapper's override that returns
 * plain day models. Both walk the days in order, format the date, and map icon, temperature, wind
 * and precipitation through inherited helpers. They also copy the remaining fields and attach the
 * highest severity among the warnings that cover that calendar day. They differ only in the date
 * text: the companion builds an upper-cased weekday, day and month string, while the override
 * delegates to DateHelper.formatWeekdayDay.
 */
package es.zenritec.weather.presentation.mapper

import es.zenritec.core.domain.model.IconData
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.domain.model.Warning
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.weather.presentation.model.DayDisplayModel
import es.zenritec.weather.presentation.model.DaysInfoDisplayModel
import java.time.format.TextStyle
import javax.inject.Inject

class DayInfoDisplayMapper @Inject constructor() :
    WeatherBaseDisplayMapper<Pair<List<DayInfo>, List<Warning>?>, List<DayDisplayModel>>() {
    companion object {
        /**
         * Returns one Day entry per input day, in input order; an empty day list gives an empty
         * result.
         */
        internal fun mapDaysInfo(domainModel: Pair<List<DayInfo>, List<Warning>?>): ArrayList<DaysInfoDisplayModel> {
            val result = ArrayList<DaysInfoDisplayModel>()
            domainModel.first.forEach { dayInfo ->
                val meta = dayInfo.metadata
                val dateTime = meta.dateTime

                // The weekday name is the full form in DateHelper.locale, upper-cased in that same
                // locale.
                val dayName = dateTime.dayOfWeek.getDisplayName(TextStyle.FULL, DateHelper.locale).uppercase(DateHelper.locale)

                val day = dateTime.dayOfMonth
                val month = DateHelper.capitalizedMonthName(dateTime).uppercase(DateHelper.locale)

                // For example, weekday MONDAY, day 3 and month JUNE give MONDAY, 3 JUNE.
                val dayDate = "$dayName, $day $month"

                // Only IconData elements are kept; a null icon list stays null.
                val domainIcon = meta.iconList?.filterIsInstance<IconData>()
                val iconDisplayModel = IconDisplayModel.fromSmallOrMedium(domainIcon)

                val domainTemp = dayInfo.temperature
                val temperatureDisplayModel = mapTemperature(domainTemp)

                val windData = dayInfo.wind
                val windDisplayModel = mapWind(windData)

                val precipitationDetail = mapPrecipitation(dayInfo.precipitation)

                val sunrise = dayInfo.sunrise
                val sunset = dayInfo.sunset

                // Moon info is optional, so both moon fields become null when it is absent.
                val month2 = dayInfo.moonInfo

                val moonPhaseName = month2?.moonTitle
                val moonPhaseRaw = month2?.moonIcon

                // The day is compared as a local date in its own zone, so the time of day is
                // ignored.
                val day1 = dateTime.toLocalDate()
                var maxWarningSeverity: Int? = null
                val warnings = domainModel.second

                // When the warnings are null or empty, the severity stays null.
                if (!warnings.isNullOrEmpty()) {
                    val y = warnings.filter {
                        val startDate = it.startAt.toLocalDate()
                        val endDate = it.endsAt.toLocalDate()
                        // Because && binds tighter than ||, a warning covers the day when the day
                        // equals its start date, equals its end date, or lies strictly between
                        // them, so the range is inclusive. For example, a warning from the 3rd at
                        // 22:00 to the 5th at 06:00 covers the 3rd, 4th and 5th. If no warning
                        // covers the day, maxByOrNull returns null and the severity stays null.
                        day1.isEqual(startDate) || day1.isEqual(endDate) || day1.isAfter(startDate) && day1.isBefore(endDate)
                    }.maxByOrNull { it.severity }
                    maxWarningSeverity = y?.severity
                }

                result.add(DaysInfoDisplayModel.Day(DayDisplayModel(
                    date = dayDate,
                    time = dateTime,
                    icon = iconDisplayModel,
                    temperature = temperatureDisplayModel,
                    wind = windDisplayModel,
                    precipitation = precipitationDetail,
                    uv = dayInfo.uv,
                    cloudiness = dayInfo.cloudiness,
                    probThunder = dayInfo.precipitation?.probThunderstorm,
                    pressure = dayInfo.pressure,
                    sunrise = sunrise,
                    sunset = sunset,
                    moon = moonPhaseName,
                    moonIcon = moonPhaseRaw,
                    waveLevel = dayInfo.waveLevel,
                    waterTemperature = dayInfo.waterTemperature,
                    severity = maxWarningSeverity
                )))
            }
            return result
        }
    }

    /**
     * Applies the same per-day mapping as mapDaysInfo but returns DayDisplayModel values directly,
     * with no wrapper, in input order.
     */
    override fun toDisplayModel(domainModel: Pair<List<DayInfo>, List<Warning>?>): List<DayDisplayModel> {
        val list = domainModel.first.map { dayInfo ->
            val meta = dayInfo.metadata

            // The date text comes from DateHelper rather than from the upper-cased string built in
            // mapDaysInfo.
            val dayDate = DateHelper.formatWeekdayDay(meta.dateTime)
            val domainIcon = meta.iconList?.filterIsInstance<IconData>()
            val iconDisplayModel = IconDisplayModel.fromSmallOrMedium(domainIcon)
            val domainTemp = dayInfo.temperature
            val temperatureDisplayModel = mapTemperature(domainTemp)
            val windData = dayInfo.wind
            val windDisplayModel = mapWind(windData)
            val precipitationDetail = mapPrecipitation(dayInfo.precipitation)
            val sunrise = dayInfo.sunrise
            val sunset = dayInfo.sunset
            val month2 = dayInfo.moonInfo
            val moonPhaseName = month2?.moonTitle
            val moonPhaseRaw = month2?.moonIcon
            val day = meta.dateTime.toLocalDate()

            var maxWarningSeverity: Int? = null
            val warnings = domainModel.second

            if (!warnings.isNullOrEmpty()) {
                val y = warnings.filter {
                    val startDate = it.startAt.toLocalDate()
                    val endDate = it.endsAt.toLocalDate()
                    // Uses the same inclusive date-range test as mapDaysInfo, so both report the
                    // same severity for a given day and warning list.
                    day.isEqual(startDate) || day.isEqual(endDate) || day.isAfter(startDate) && day.isBefore(endDate)
                }.maxByOrNull { it.severity }
                maxWarningSeverity = y?.severity
            }

            DayDisplayModel(
                date = dayDate,
                time = meta.dateTime,
                icon = iconDisplayModel,
                temperature = temperatureDisplayModel,
                wind = windDisplayModel,
                precipitation = precipitationDetail,
                uv = dayInfo.uv,
                cloudiness = dayInfo.cloudiness,
                probThunder = dayInfo.precipitation?.probThunderstorm,
                pressure = dayInfo.pressure,
                sunrise = sunrise,
                sunset = sunset,
                moon = moonPhaseName,
                moonIcon = moonPhaseRaw,
                waveLevel = dayInfo.waveLevel,
                waterTemperature = dayInfo.waterTemperature,
                severity = maxWarningSeverity
            )
        }
        return list
    }
}
