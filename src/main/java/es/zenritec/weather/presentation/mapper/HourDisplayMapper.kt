/*
 * Builds hourly forecast rows from a list of hours paired with an optional warning list. Each hour
 * becomes one HourDisplayModel with its hour-minute label, icon, mapped temperature, wind and
 * precipitation, and its raw extra values. A row's severity is the highest severity among warnings
 * whose window contains that hour. The window includes its start and excludes its end. Severity is
 * null when there is no warning list or no warning matches. toDisplayModel and the companion
 * mapHoursDay build the same rows, the latter wrapping each in HoursDayDisplayModel.Hour.
 */
package es.zenritec.weather.presentation.mapper

import es.zenritec.core.domain.model.IconData
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.Hour
import es.zenritec.core.domain.model.Warning
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.weather.presentation.model.HourDisplayModel
import es.zenritec.weather.presentation.model.HoursDayDisplayModel
import javax.inject.Inject

class HourDisplayMapper @Inject constructor() :
    WeatherBaseDisplayMapper<Pair<List<Hour>, List<Warning>?>, List<HourDisplayModel>>() {

    /**
     * The first element of the pair is the hours to map and the second is the warnings used only
     * for severity; the output has one row per hour, in the same order.
     */
    override fun toDisplayModel(domainModel: Pair<List<Hour>, List<Warning>?>): List<HourDisplayModel> {
        return domainModel.first.map { hour ->
            val hourMinute = DateHelper.hourMinuteWithMidnightFlag(hour.metadata.dateTime).first
            val wind = hour.wind
            val precipitation = hour.precipitation
            HourDisplayModel(
                time = hour.metadata.dateTime,
                hour = hourMinute,
                icon = IconDisplayModel.fromSmallOrMedium(hour.metadata.iconList?.filterIsInstance<IconData>()),
                temperature = mapTemperature(hour.temperature),
                wind = mapWind(wind),
                precipitation = mapPrecipitation(precipitation),
                gust = wind?.gust ?: "-",
                uv = hour.uv,
                pressure = hour.pressure,
                cloudiness = hour.cloudiness,
                humidity = hour.humidity,
                probThunder = precipitation?.probThunderstorm,
                severity = domainModel.second?.filter {
                    (hour.metadata.dateTime.isAfter(it.startAt) || hour.metadata.dateTime.isEqual(it.startAt)) &&
                            hour.metadata.dateTime.isBefore(it.endsAt)
                }?.maxByOrNull { it.severity }?.severity
            )
        }
    }

    companion object {
        /**
         * Same per-hour mapping as toDisplayModel, reachable without an instance, with each row
         * wrapped for the day-grouped hours list.
         */
        fun mapHoursDay(domainModel: Pair<List<Hour>, List<Warning>?>): List<HoursDayDisplayModel.Hour> {
            return domainModel.first.map { hour ->
                val hourMinute = DateHelper.hourMinuteWithMidnightFlag(hour.metadata.dateTime).first
                val wind = hour.wind
                val precipitation = hour.precipitation
                HoursDayDisplayModel.Hour(
                    HourDisplayModel(
                        time = hour.metadata.dateTime,
                        hour = hourMinute,
                        icon = IconDisplayModel.fromSmallOrMedium(hour.metadata.iconList?.filterIsInstance<IconData>()),
                        temperature = mapTemperature(hour.temperature),
                        wind = mapWind(wind),
                        precipitation = mapPrecipitation(precipitation),
                        gust = wind?.gust ?: "-",
                        uv = hour.uv,
                        pressure = hour.pressure,
                        cloudiness = hour.cloudiness,
                        humidity = hour.humidity,
                        probThunder = precipitation?.probThunderstorm,
                        severity = domainModel.second?.filter {
                            (hour.metadata.dateTime.isAfter(it.startAt) || hour.metadata.dateTime.isEqual(it.startAt)) &&
                                    hour.metadata.dateTime.isBefore(it.endsAt)
                        }?.maxByOrNull { it.severity }?.severity
                    )
                )
            }
        }
    }
}
