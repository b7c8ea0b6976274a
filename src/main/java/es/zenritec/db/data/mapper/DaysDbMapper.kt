package es.zenritec.db.data.mapper

import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.extensions.allElementsNonNull
import es.zenritec.core.domain.model.Altitude
import es.zenritec.core.domain.model.BackgroundData
import es.zenritec.core.domain.model.DayHeightDomain
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.domain.model.MetaData
import es.zenritec.core.domain.model.MoonInfo
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.Precipitation
import es.zenritec.core.domain.model.PrecipitationKind
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.core.domain.model.WindData
import es.zenritec.db.data.model.DayEntityModel
import java.util.Date
import javax.inject.Inject

/**
 * Mapper to map the [DayEntityModel] to Domain [DayHeightDomain]
 */
class DaysDbMapper @Inject constructor() :
    WeatherConditionsEntityMapper<Pair<DayEntityModel, Poi>, DayHeightDomain>() {
    /**
     * first is the stored day model; second is the Poi, passed through unchanged into the result.
     */
    override fun map(dataModel: Pair<DayEntityModel, Poi>): DayHeightDomain = with(dataModel) {
        val heights = first.heights.map { height ->
            Altitude(
                height = height.altitude,
                stationId = height.stationId,
                selected = height.selected
            )
        }
        // The index is unused: one DayInfo is built per stored day, in the same order.
        val days = first.days.mapIndexed { _, it ->
            val metadata = MetaData(
                date = it.date,
                iconList = it.iconList
            )
            // Temperature and wind units come from the shared configuration, not from each day.
            val temperature = TemperatureData(
                maxTemp = it.maxTemperature,
                minTemp = it.minTemperature,
                unit = first.configuration.temperatureUnit
            )
            val wind = WindData(
                degree = it.windDirection,
                units = it.windSpeed,
                unit = first.configuration.windUnit
            )
            val precipitationKind = PrecipitationKind(type = it.precipitationType, intensity = it.precipitationIntensity, text = it.precipitationText)
            val precipitation = Precipitation(rain = it.rain, snow = it.snow, probability = it.precipitationProb, stormProbability = it.thunderProb, kind = precipitationKind)
            // Ambient is taken from the first icon only; an empty icon list gives null.
            val ambient = it.iconList.firstOrNull()?.ambient
            // A range is built only when both start and end exist; if either is missing the whole
            // range is null. The !! relies on that check.
            val sunriseTime = if (allElementsNonNull(listOf(it.sunriseStartTime, it.sunriseEndTime))) {
                it.sunriseStartTime!! to it.sunriseEndTime!!
            } else {
                null
            }
            val sunsetTime = if (allElementsNonNull(listOf(it.sunsetStartTime, it.sunsetEndTime))) {
                it.sunsetStartTime!! to it.sunsetEndTime!!
            } else {
                null
            }
            // Without a title there is no MoonInfo, even if an icon is stored.
            val moonTitle = it.moonTitle?.let { title ->
                MoonInfo(title = title, icon = it.moonIcon)
            }
            // lastUpdate is the moment of mapping, not a stored time, so every mapping gives a new
            // value.
            val backgroundData = BackgroundData(
                ambient = ambient,
                sunriseTime = sunriseTime,
                sunsetTime = sunsetTime,
                permanentDay = it.permanentDay,
                permanentNight = it.permanentNight,
                zoneId = it.zoneId,
                lastUpdate = Date()
            )
            // sunriseEnd and sunsetStart are passed on even when the matching range above was
            // dropped.
            DayInfo(
                metadata = metadata,
                avgTemperature = temperature,
                cloudiness = it.cloudiness,
                wind = wind,
                precipitation = precipitation,
                background = backgroundData,
                uvRange = it.uvRange,
                sunriseEnd = it.sunriseEndTime,
                sunsetStart = it.sunsetStartTime,
                airPressure = it.airPressure,
                moonInfo = moonTitle,
                waveLevel = it.waveLevel,
                waterTemperature = it.waterTemperature,
            )
        }
        DayHeightDomain(heights = heights, days = days, poi = second)
    }
}
