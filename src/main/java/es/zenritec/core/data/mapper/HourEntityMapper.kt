/*
 * Builds the hourly forecast for one place from an hour response paired with configuration
 * settings. The work lives in toHourHeightDomain inside the companion, so callers can use it
 * without an instance, and map just forwards to it. Each hour becomes an Hour with metadata,
 * temperature and feels-like in the configured unit, wind, precipitation, UV, pressure and
 * humidity.
 */
package es.zenritec.core.data.mapper

import es.zenritec.core.data.model.HourEntity
import es.zenritec.core.data.model.HourResponse
import es.zenritec.core.data.model.MetaDataEntity
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.Hour
import es.zenritec.core.domain.model.HourHeightDomain
import es.zenritec.core.domain.model.TemperatureData
import javax.inject.Inject
import kotlin.math.roundToInt

class HourEntityMapper @Inject constructor() :
    WeatherConditionsEntityMapper<Pair<HourResponse, ConfigurationSettings>, HourHeightDomain>() {

    companion object {

        fun toHourHeightDomain(dataModel: Pair<HourResponse, ConfigurationSettings>): HourHeightDomain {
            val poi = toPoi(dataModel.first.poi)
            // Keep at most 48 hours
            val filteredHours =
                if (dataModel.first.hours.size > 48) dataModel.first.hours.subList(
                    0,
                    48
                )
                else dataModel.first.hours
            val altitudes = poi.altitudes ?: listOf()
            val settings: ConfigurationSettings = dataModel.second
            val timeZone = poi.geoLocation?.timezone ?: ""
            val hoursList: MutableList<Hour> = mutableListOf()
            for (element: HourEntity in filteredHours) {
                // Every hour uses the poi's timezone, or an empty string when none is given.
                val metaData = toMetaData(
                    MetaDataEntity(
                        iconEntityList = element.icon,
                        timeStampEntity = element.timestamp,
                        timeZone = timeZone
                    )
                )
                val temperatureData =
                    TemperatureData(
                        temperature = selectTemperature(element.temperature, settings.temperatureUnit),
                        feelsLike = selectTemperature(element.feelsLike, settings.temperatureUnit),
                        unit = settings.temperatureUnit,
                    )
                // Wind is converted together with the settings, and a missing wind or
                // precipitation entry leaves that field null.
                val windData = element.wind?.let { Pair(it, settings) }?.let { toWindData(it) }
                val precipitation = element.precipitation?.let { toPrecipitation(it) }
                // Pressure is rounded to the nearest whole number, so 1013.6 becomes 1014. Hour
                // takes its arguments by position, so their order must match its constructor.
                hoursList.add(
                    Hour(
                        metaData,
                        temperatureData,
                        element.cloudiness?.value,
                        windData,
                        precipitation,
                        element.uv?.value,
                        element.pressure?.value?.roundToInt(),
                        element.humidity?.value,
                    )
                )
            }
            return HourHeightDomain(height = altitudes, hour = ArrayList(hoursList), poi = poi)
        }
    }

    override fun map(dataModel: Pair<HourResponse, ConfigurationSettings>): HourHeightDomain {
        return toHourHeightDomain(dataModel)
    }
}
