/*
 * Builds the shared-weather display model from current conditions paired with a point. It formats
 * the name, region, date, temperatures, description, icon and background as display strings.
 */
package es.zenritec.coretemp.presentation.mapper

import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.IconData
import es.zenritec.core.domain.model.Poi
import es.zenritec.coretemp.presentation.model.display.common.ShareWeatherDisplayModel

import java.time.ZonedDateTime

import javax.inject.Inject

class ShareWeatherDisplayMapper @Inject constructor() :
    WeatherBaseDisplayMapper<Pair<CurrentConditions, Poi>, ShareWeatherDisplayModel>() {
    override fun toDisplayModel(domainModel: Pair<CurrentConditions, Poi>): ShareWeatherDisplayModel {
        val currentConditions = domainModel.first
        val poi = domainModel.second
        // Matches letters, a hyphen, a letter and at least one more word character. "Alpha-Beta"
        // matches, so every hyphen becomes " - ", giving "Alpha - Beta". "A-B" does not match and
        // stays unchanged.
        val pattern = "([a-zA-Z]*-[a-zA-Z])\\w+".toRegex()
        val poiName = pattern.find(poi.name)?.let { poi.name.replace("-", " - ") } ?: poi.name
        // Uses the name of the region found by findRegion, or an empty string when there is none.
        val region = poi.regionList?.findRegion()?.name.orEmpty()
        // The current time is passed to the formatter as the reference for the condition
        // timestamp.
        val date = DateHelper.formatDayMonthTime(currentConditions.metadata.dateTime, ZonedDateTime.now())
        val temperature = currentConditions.temperatureData
        val temperatureStr = "${temperature.temperature}${getTemperatureSymbol(temperature.unit)}"
        // A missing maximum or minimum becomes "-º"; for example, a maximum of 25 gives "25º".
        val maxTemp = "${temperature.maxTemperature ?: "-"}º"
        val minTemp = "${temperature.minTemperature ?: "-"}º"
        val description = currentConditions.description.orEmpty()
        // Empty when no bitmap icon or icon URL is found.
        val icon = mapBitmapIcon(currentConditions.metadata.iconList?.filterIsInstance<IconData>())?.url.orEmpty()
        // The background comes from the base mapping of background data and cloudiness.
        val weatherCode = mapBackground(currentConditions.backgroundData, currentConditions.cloudiness)
        return ShareWeatherDisplayModel(
            poiName = poiName,
            poiRegion = region,
            date = date,
            currentTemperature = temperatureStr,
            maxTemperature = maxTemp,
            minTemperature = minTemp,
            description = description,
            weatherIcon = icon,
            background = weatherCode,
        )
    }
}
