/*
 * Turns a domain ClimatologyData into the display model for one month. It builds a localized,
 * capitalized month name and three icon labels, for maximum temperature, minimum temperature and
 * days of precipitation, and shows a dash for any value that is missing.
 */
package es.zenritec.historic.presentation.mapper

import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.coretemp.presentation.mapper.BaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.IconTextDetailsDisplayModel
import es.zenritec.coretemp.presentation.model.customview.WeatherItemType
import es.zenritec.historic.domain.model.ClimatologyData
import es.zenritec.historic.presentation.model.ClimatologyMonthDisplayModel
import java.time.format.TextStyle
import javax.inject.Inject

class ClimatologyDataDisplayMapper @Inject constructor() :
    BaseDisplayMapper<ClimatologyData, ClimatologyMonthDisplayModel>() {

    override fun toDisplayModel(domainModel: ClimatologyData): ClimatologyMonthDisplayModel {
        return ClimatologyMonthDisplayModel(
            month = domainModel.month.getDisplayName(
                TextStyle.FULL,
                DateHelper.locale
            ).replaceFirstChar {
                // Only the first character is title-cased, using the same locale, so a locale that
                // writes month names in lower case turns marzo into Marzo.
                if (it.isLowerCase()) it.titlecase(DateHelper.locale) else it.toString()
            },
            icons = listOf(
                IconTextDetailsDisplayModel(
                    title = "${domainModel.temperatureData.maxTemperature ?: "-"}º",
                    type = WeatherItemType.TemperatureMax
                ),
                IconTextDetailsDisplayModel(
                    title = "${domainModel.temperatureData.minTemperature ?: "-"}º",
                    type = WeatherItemType.TemperatureMin
                ),
                IconTextDetailsDisplayModel(
                    title = domainModel.daysOfPrecip?.toString() ?: "-",
                    type = WeatherItemType.Rain
                )
            )
        )
    }
}
