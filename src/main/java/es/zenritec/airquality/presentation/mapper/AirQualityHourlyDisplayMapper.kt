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

    /**
     * Input is (hours, prefer European, current time); output is one model per hour followed by 24
     * placeholders.
     */
    override fun transform(dataModel: Triple<List<AirQualityHourly>, Boolean, ZonedDateTime>): List<AirQualityHourlyDisplayModel> {
        val list = mutableListOf<AirQualityHourlyDisplayModel>()
        // Union of EPA pollutant names across all hours, in first-seen order, used to pad each
        // hour to the same pollutant list.
        val allPollutants = dataModel.first.mapNotNull { it.epa?.pollutants }.flatten().distinctBy { it.name }
        val currentTime = dataModel.third
        // An hour is "actual" when year, month, day and hour equal currentTime's fields, compared
        // without zone conversion; "past" is before currentTime but not that hour.
        dataModel.first.forEach { element ->
            // Get list of data values and european flag
            val data = if (dataModel.second) {
                // Hours without European data fall back to EPA and are flagged non-European.
                element.european?.let { it to true } ?: (element.epa to false)
            } else element.epa to false
            // Get hour
            val (time, isNewDay ) = DateHelper.getHourMinuteWithMidnightFlag(element.time)
            // Show the day name when the hour starts a new day
            val hour = if(isNewDay) {
                // The first hour of a new day is labelled with the upper-cased short day name; the
                // clock time stays in the second half of isCurrentTime.
                DateHelper.getShortDayName(element.time).uppercase()
            } else time

            // Manage arraylist
            val pollutants: MutableList<AirQualityPollutantDisplayModel> = data.first?.pollutants?.map {
                it.toPollutantDisplayModel(isEuropean = dataModel.second)
            }.orEmpty().toMutableList()

            // Add missing pollutant if required
            if (allPollutants.size != pollutants.size) {
                allPollutants.forEachIndexed { index, pollutantEpa ->
                    if (pollutants.firstOrNull { it.name == pollutantEpa.name } == null) {
                        // A missing pollutant is inserted at its index in the union with zero
                        // percentInLevel and maxValue 500, so entries line up across hours.
                        pollutants.add(
                            index,
                            AirQualityPollutantDisplayModel(
                                name = pollutantEpa.name,
                                text = pollutantEpa.text,
                                null,
                                units = pollutantEpa.units,
                                legend = if (dataModel.second) pollutantEpa.name.getEuropeanPollutantType() else AmericanPollutantType.Generic,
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
                    isCurrentTime = Pair(hour, time),
                    dateTime = element.time,
                    isNewDay = isNewDay,
                    isActualTime = currentTime.year == element.time.year &&
                            currentTime.month == element.time.month &&
                            currentTime.dayOfMonth == element.time.dayOfMonth &&
                            currentTime.hour == element.time.hour,
                    isPastTime = element.time.isBefore(currentTime) && !(currentTime.year == element.time.year &&
                            currentTime.month == element.time.month &&
                            currentTime.dayOfMonth == element.time.dayOfMonth &&
                            currentTime.hour == element.time.hour),
                    summary = data.first?.let {
                        it.aqi.toSummaryDisplayModel(
                            lengthMaxThreshold = 12,
                            isEuropean = data.second
                        )
                    },
                    bestPollutant = pollutants.sortedByDescending { it.percentInLevel }.firstOrNull { it.summary?.value == data.first?.aqi?.value }?.let {
                        // In European mode the best pollutant's methodology is replaced by its own
                        // pollutant threshold.
                        if (dataModel.second) {
                            it.copy(
                                summary = it.summary?.copy(methodology = getThresholdForPollutant(it.name))
                            )
                        } else it
                    },
                    pollutants = pollutants,
                    advice = data.toAdviceDisplayModels().orEmpty()
                )
            )
        }
        // Append 24 placeholder elements
        repeat(24) {
            // Each trailing entry has empty labels, value -1 and the current time truncated to the
            // minute at a fixed +02:00 offset.
            list.add(
                AirQualityHourlyDisplayModel(
                    isCurrentTime = Pair("", ""),
                    dateTime =  currentTime.withSecond(0).withNano(0).withZoneSameInstant(ZoneOffset.ofHours(+2)),
                    isNewDay = false,
                    isActualTime = false,
                    isPastTime = false,
                    summary = AirQualitySummaryDisplayModel(
                        value = -1,
                        status = AirQualityEuropeanLevel.Good(0, 3),
                        methodology = 500
                    ),
                    bestPollutant = null,
                    pollutants = emptyList(),
                    advice = emptyList()
                )
            )
        }
        return list
    }
}
