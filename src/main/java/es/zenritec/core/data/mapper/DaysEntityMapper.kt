/*
 * Builds the daily forecast for one place from a day response paired with the user's configuration
 * settings. map converts the poi once, then walks the days in order. Each day becomes a DayInfo
 * with metadata, temperatures in the configured unit, wind, precipitation, a background, and sun,
 * moon and beach readings. Helpers such as selectTemperature, toWindData and createBackgroundData
 * come from the inherited weather conditions mapper. The result holds the poi, its altitudes and
 * the list of days.
 */
package es.zenritec.core.data.mapper

import es.zenritec.core.data.model.DayEntity
import es.zenritec.core.data.model.DayResponse
import es.zenritec.core.data.model.MetaDataEntity
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.DayHeightDomain
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.domain.model.MoonInfo
import es.zenritec.core.domain.model.TemperatureData
import javax.inject.Inject
import kotlin.math.roundToInt

class DaysEntityMapper @Inject constructor()
    : WeatherConditionsEntityMapper<Pair<DayResponse, ConfigurationSettings>, DayHeightDomain>() {

    /**
     * With 20 days in the response, only days 0 to 13 are mapped; with 10 days, all 10 are.
     */
    public override fun map(dataModel: Pair<DayResponse, ConfigurationSettings>): DayHeightDomain {
        // Keep at most 14 days
        val durationDays =
            if (dataModel.first.days.size > 14) dataModel.first.days.subList(
                0,
                14
            ) else dataModel.first.days
        val poi = toPoi(dataModel.first.poi)
        val altitudes = poi.altitudes ?: listOf()
        val settings: ConfigurationSettings = dataModel.second
        // The poi's timezone feeds every day's metadata and background. When the geolocation or
        // its timezone is absent, an empty string is passed instead.
        val timeZone = poi.geoLocation?.timezone ?: ""
        val hoursList: MutableList<DayInfo> = mutableListOf()
        for (element: DayEntity in durationDays) {
            val metaData = toMetaData(MetaDataEntity(element.icons, element.timeStamp, timeZone))
            val temperatureData =
                TemperatureData(
                    minTemperature = selectTemperature(element.minTemperature, settings.temperatureUnit),
                    maxTemperature = selectTemperature(element.maxTemperature, settings.temperatureUnit),
                    unit = settings.temperatureUnit
                )
            // Wind conversion also needs the settings, so the entity is paired with them; a day
            // without wind gets null wind data.
            val windData = element.wind?.let { Pair(it, settings) }?.let { toWindData(it) }
            val precipitation = element.precipitation?.let { toPrecipitation(it) }
            // Only the first icon drives the background. An empty icons list yields no icon.
            val backgroundData =
                createBackgroundData(
                    element.icons?.firstOrNull(),
                    element.sun,
                    timeZone,
                    settings.time
                )
            // DayInfo takes its arguments by position, so their order here must match its
            // constructor.
            hoursList.add(
                DayInfo(
                    metaData,
                    temperatureData,
                    element.cloudiness?.value,
                    windData,
                    precipitation,
                    backgroundData,
                    element.sun?.maxUv?.value,
                    element.sun?.sunrise?.end,
                    element.sun?.sunset?.start,
                    element.pressure?.value?.roundToInt(),
                    element.moon?.phase?.let { moonPhaseEntity ->
                        MoonInfo(
                            moonTitle = moonPhaseEntity.text,
                            moonIcon = moonPhaseEntity.icon
                        )
                    },
                    element.beachCurrent?.data?.textShort,
                    selectTemperature(element.beachCurrent?.waterTemperature, settings.temperatureUnit)
                )
            )
        }

        return DayHeightDomain(height = altitudes, day = ArrayList(hoursList), poi = poi)
    }

}
