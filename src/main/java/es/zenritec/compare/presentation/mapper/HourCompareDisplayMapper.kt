/*
 * Turns an hourly forecast entry into the same comparison cell the daily mapper builds, differing
 * only in the label: normally the formatted hour and minute, but at midnight the weekday and day,
 * so an hourly row carries the date where it turns over.
 */
package es.zenritec.compare.presentation.mapper

import es.zenritec.compare.presentation.model.DayOrHourDisplayModel
import es.zenritec.compare.presentation.model.DayOrHourType
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.Hour
import es.zenritec.core.domain.model.IconData
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import javax.inject.Inject

class HourCompareDisplayMapper @Inject constructor(
) : WeatherBaseDisplayMapper<Hour, DayOrHourType>() {
    override fun toDisplayModel(domainModel: Hour): DayOrHourType {
        val hourMinute = domainModel.metadata.dateTime
        // One call returns both the formatted time and whether the moment is midnight; the flag
        // picks the label below.
        val (formattedTime, isMidnight) = DateHelper.hourMinuteWithMidnightFlag(hourMinute)

        return DayOrHourDisplayModel(
            date = if (isMidnight) {
                DateHelper.formatWeekdayDay(domainModel.metadata.dateTime)
            } else {
                formattedTime
            },
            time = domainModel.metadata.dateTime,
            icon = IconDisplayModel.fromSmallOrMedium(domainModel.metadata.iconList?.filterIsInstance<IconData>()),
            temperature = mapTemperature(domainModel.temperature),
            wind = mapWind(domainModel.wind),
            precipitation = mapPrecipitation(domainModel.precipitation)
        ).run {
            // Always wrapped as Data, never Empty.
            DayOrHourType.Data(dayHourData = this)
        }
    }

}
