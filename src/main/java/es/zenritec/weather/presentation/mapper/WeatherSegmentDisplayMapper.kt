/*
 * Converts one weather segment into a display model. It places the segment's local clock time in a
 * day period, maps temperature, precipitation and wind with helpers inherited from the base
 * mapper, and picks at most one icon. Each call stands alone and keeps no state.
 */
package es.zenritec.weather.presentation.mapper

import es.zenritec.core.domain.model.IconData
import es.zenritec.core.domain.model.WeatherSegment
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.weather.domain.model.DayPeriodType
import es.zenritec.weather.domain.model.WeatherSegmentDisplayModel
import java.time.LocalTime
import javax.inject.Inject

class WeatherSegmentDisplayMapper @Inject constructor() :
    WeatherBaseDisplayMapper<WeatherSegment, WeatherSegmentDisplayModel>() {
    override fun toDisplayModel(domainModel: WeatherSegment): WeatherSegmentDisplayModel {

        val time = domainModel.metadata.dateTime.toLocalTime()
        val sixAm = LocalTime.of(6, 0)
        val noon = LocalTime.of(12, 0)
        val sixPm = LocalTime.of(18, 0)
        val midnight = LocalTime.of(0, 0)
        // Each range counts its lower hour and leaves out its upper hour, so 06:00 and 11:59 are
        // early morning but 12:00 is not.
        val isEarlyMorning =
            time == sixAm || (time.isAfter(sixAm) && time.isBefore(noon))
        val isMorning =
            time == noon || (time.isAfter(noon) && time.isBefore(sixPm))
        val isAfternoon =
            time == sixPm || time.isAfter(sixPm)

        // The three ranges do not overlap, so the order of checks decides nothing. Any time before
        // 06:00, such as 03:00, falls through to NIGHT.
        val periodType = when {
            isEarlyMorning -> DayPeriodType.EARLY_MORNING
            isMorning -> DayPeriodType.MORNING
            isAfternoon -> DayPeriodType.AFTERNOON
            else -> DayPeriodType.NIGHT
        }

        val temperature = mapTemperature(domainModel.temperature)

        val precipitation = mapPrecipitation(domainModel.precipitation)

        val wind = mapWind(domainModel.wind)

        // Prefer the medium sized icon, else the first one available
        val iconList = domainModel.metadata.iconList?.filterIsInstance<IconData>()
        val icons =
            iconList?.firstOrNull { it.size == "medium" }
                ?: iconList?.firstOrNull()

        // The icon stays null when the segment has no icon list or the list holds no IconData.
        return WeatherSegmentDisplayModel(
            dayPeriodType = periodType,
            icon = icons?.let { IconDisplayModel(type = it.type, size = it.size, url = it.url, altText = it.altText) },
            temperature = temperature,
            wind = wind,
            precipitation = precipitation,
            date = domainModel.metadata.dateTime
        )
    }

}
