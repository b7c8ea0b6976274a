/*
 * Turns a daily forecast entry into a comparison cell whose label is the weekday and day taken
 * from the entry's date-time, and keeps the raw date-time alongside; temperature, wind and
 * precipitation go through the base mapper's shared helpers.
 */
package es.zenritec.compare.presentation.mapper

import es.zenritec.compare.presentation.model.DayOrHourDisplayModel
import es.zenritec.compare.presentation.model.DayOrHourType
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.domain.model.IconData
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import javax.inject.Inject

class DayCompareDisplayMapper @Inject constructor(
) : WeatherBaseDisplayMapper<DayInfo, DayOrHourType>() {
    override fun toDisplayModel(domainModel: DayInfo): DayOrHourType {
        val dateTime = domainModel.metadata.dateTime
        // Only IconData entries of the icon list reach the icon picker, and a null list passes
        // null through as the icon input.
        return DayOrHourDisplayModel(
            date = DateHelper.formatWeekdayDay(dateTime),
            time = domainModel.metadata.dateTime,
            icon = IconDisplayModel.fromSmallOrMedium(domainModel.metadata.iconList?.filterIsInstance<IconData>()),
            temperature = mapTemperature(domainModel.temperature),
            wind = mapWind(domainModel.wind),
            precipitation = mapPrecipitation(domainModel.precipitation)
        ).run {
            // Every input is wrapped as Data; this mapper never yields Empty.
            DayOrHourType.Data(dayHourData = this)
        }
    }

}
