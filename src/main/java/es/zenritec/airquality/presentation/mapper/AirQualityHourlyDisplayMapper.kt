/*
 * Turns hourly air-quality readings into display rows, marking the start of each day and placing
 * each hour relative to a reference time. The Triple carries the readings, the European preference
 * flag and that reference time. Each row's pollutant list is padded with the names found across
 * all hours' EPA data, so rows share the same entries. After the real rows, 24 placeholder rows
 * are appended.
 */
package es.zenritec.airquality.presentation.mapper

import es.zenritec.airquality.domain.model.AirQualityHourly
import es.zenritec.airquality.presentation.model.AirQualityHourlyDisplayModel
import es.zenritec.airquality.presentation.model.AirQualityPollutantDisplayModel
import es.zenritec.airquality.presentation.model.AirQualitySummaryDisplayModel
import es.zenritec.airquality.presentation.model.AmericanPollutantType
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.coretemp.presentation.model.AirQualityEuropeanLevel
import java.time.ZoneOffset
import java.time.ZonedDateTime
import javax.inject.Inject

class AirQualityHourlyDisplayMapper @Inject constructor() : BaseAirQualityDisplayMapper<Triple<List<AirQualityHourly>, Boolean, ZonedDateTime>, List<AirQualityHourlyDisplayModel>>() {

    override fun toDisplayModel(dataModel: Triple<List<AirQualityHourly>, Boolean, ZonedDateTime>): List<AirQualityHourlyDisplayModel> {
        val list = mutableListOf<AirQualityHourlyDisplayModel>()
        // Template of pollutants from every hour's EPA data, deduplicated by name while keeping
        // the first occurrence's order. It is built only from EPA data, even in European mode.
        val allPollutants = dataModel.first.mapNotNull { it.epa?.pollutants }.flatten().distinctBy { it.name }
        val currentTime = dataModel.third
        dataModel.first.forEach { element ->
            // Get list of data values and european flag
            val data = if (dataModel.second) {
                // Uses European data when it is requested and present; otherwise uses EPA data
                // with the flag false.
                element.european?.let { it to true } ?: (element.epa to false)
            } else element.epa to false
            // Get hour
            val (time, isNewDay ) = DateHelper.hourMinuteWithMidnightFlag(element.time)
            // Show the day name when the hour starts a new day
            val hour = if(isNewDay) {
                // At the first hour of a day, the label shows the upper-cased short day name
                // instead of the clock time. The clock time is still kept as the second item of
                // timeFormatted.
                DateHelper.shortDayName(element.time).uppercase()
            } else time

            // Manage arraylist
            val pollutants: MutableList<AirQualityPollutantDisplayModel> = data.first?.pollutants?.map {
                toPollutantDisplayModel(it, isEuropean = data.second)
            }.orEmpty().toMutableList()

            // Add missing pollutant if required
            if (allPollutants.size != pollutants.size) {
                allPollutants.forEachIndexed { index, pollutantEpa ->
                    if (pollutants.firstOrNull { it.name == pollutantEpa.name } == null) {
                        pollutants.add(
                            index,
                            AirQualityPollutantDisplayModel(
                                name = pollutantEpa.name,
                                text = pollutantEpa.text,
                                null,
                                units = pollutantEpa.units,
                                legend = if (data.second) toPollutantType(pollutantEpa.name) else AmericanPollutantType.Generic,
                                percentInLevel = 0f,
                                null,
                                maxValue = 500
                            )
                        )
                    }
                }
            }
            // Get Model
            list.add(
                AirQualityHourlyDisplayModel(
                    timeFormatted = Pair(hour, time),
                    time = element.time,
                    isNewDay = isNewDay,
                    isNow = currentTime.year == element.time.year &&
                            currentTime.month == element.time.month &&
                            currentTime.dayOfMonth == element.time.dayOfMonth &&
                            currentTime.hour == element.time.hour,
                    isBeforeNow = element.time.isBefore(currentTime) && !(currentTime.year == element.time.year &&
                            currentTime.month == element.time.month &&
                            currentTime.dayOfMonth == element.time.dayOfMonth &&
                            currentTime.hour == element.time.hour),
                    aqi = data.first?.let {
                        buildSummaryDisplayModel(
                            aqi = it.aqi,
                            isEuropean = data.second
                        )
                    },
                    worsePollutant = pollutants.sortedByDescending { it.percentInLevel }.firstOrNull { it.aqi?.value == data.first?.aqi?.value }?.let {
                        if (data.second) {
                            // In European mode, the worst pollutant's chart maximum is replaced by
                            // the name-based limit from toLimit.
                            it.copy(
                                aqi = it.aqi?.copy(maxChartValue = toLimit(it.name))
                            )
                        } else it
                    },
                    pollutants = pollutants,
                    advices = advicesDisplayModel(data).orEmpty()
                )
            )
        }
        // Append 24 placeholder elements
        repeat(24) {
            // Each placeholder has empty labels, an AQI value of -1 and no pollutants or advices.
            // Its time is the reference time truncated to the minute and moved to UTC+2.
            list.add(
                AirQualityHourlyDisplayModel(
                    timeFormatted = Pair("", ""),
                    time =  currentTime.withSecond(0).withNano(0).withZoneSameInstant(ZoneOffset.ofHours(+2)),
                    isNewDay = false,
                    isNow = false,
                    isBeforeNow = false,
                    aqi = AirQualitySummaryDisplayModel(
                        value = -1,
                        status = AirQualityEuropeanLevel.Good(0, 3),
                        maxChartValue = 500
                    ),
                    worsePollutant = null,
                    pollutants = emptyList(),
                    advices = emptyList()
                )
            )
        }
        // The mapped hours come first, followed by exactly 24 placeholders, so the list is never
        // empty.
        return list
    }
}
