/*
 * Converts a stored day forecast, paired with its Poi, into the domain day list. The heights and
 * days lists are each mapped element by element in their original order, and the Poi from the pair
 * is attached unchanged. Temperature and wind units are read once from the entity's configuration
 * and applied to every day. Each day is assembled from metadata, temperature, wind, precipitation
 * and background values. The sunrise and sunset ranges exist only when both of their ends are
 * stored.
 */
package es.zenritec.db.data.mapper

import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.extensions.allElementsNonNull
import es.zenritec.core.domain.model.Altitude
import es.zenritec.core.domain.model.BackgroundData
import es.zenritec.core.domain.model.DayHeightDomain
import es.zenritec.core.domain.model.DayInfo
import es.zenritec.core.domain.model.IconData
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
     * Inside this with block, first is the DayEntityModel and second is the Poi.
     */
    public override fun map(dataModel: Pair<DayEntityModel, Poi>): DayHeightDomain = with(dataModel) {
        val heights = first.heights.map { height ->
            Altitude(
                altitude = height.altitude,
                stationId = height.stationId,
                isSelected = height.selected
            )
        }
        // mapIndexed discards the index, so this behaves as a plain map that keeps the order of
        // the days.
        val days = first.days.mapIndexed { _, it ->
            val metadata = MetaData(
                dateTime = it.date,
                iconList = it.iconList.filterNotNull()
            )
            val temperature = TemperatureData(
                maxTemperature = it.maxTemperature,
                minTemperature = it.minTemperature,
                unit = first.configuration.temperatureUnit
            )
            // gust is always null for days, whereas HourDbMapper fills it from the stored hour.
            val wind = WindData(
                direction = it.windDirection,
                speed = it.windSpeed,
                gust = null,
                unit = first.configuration.windUnit
            )
            val precipitationKind = PrecipitationKind(type = it.precipitationType, intensity = it.precipitationIntensity, text = it.precipitationText)
            val precipitation = Precipitation(rain = it.rain, snow = it.snow, probability = it.precipitationProb, probThunderstorm = it.thunderProb, kind = precipitationKind)
            // ambient comes from the unfiltered iconList, so an empty list, a null first entry or
            // a non-IconData first entry all leave it null, even though metadata filters out
            // nulls.
            val ambient = (it.iconList.firstOrNull() as? IconData)?.ambient
            // The `!!` calls below rely on allElementsNonNull having accepted both values. For
            // example, a stored start with a null end gives a null sunriseRange.
            val sunriseTime = if (listOf(it.sunriseStartTime, it.sunriseEndTime).allElementsNonNull()) {
                it.sunriseStartTime!! to it.sunriseEndTime!!
            } else {
                null
            }
            val sunsetTime = if (listOf(it.sunsetStartTime, it.sunsetEndTime).allElementsNonNull()) {
                it.sunsetStartTime!! to it.sunsetEndTime!!
            } else {
                null
            }
            // A missing moonTitle drops the moon info entirely, even when a moonIcon is stored.
            val moonTitle = it.moonTitle?.let { title ->
                MoonInfo(moonTitle = title, moonIcon = it.moonIcon)
            }
            // time is the moment of mapping, not a stored value, so mapping the same entity twice
            // gives different times.
            val backgroundData = BackgroundData(
                ambient = ambient,
                sunriseRange = sunriseTime,
                sunsetRange = sunsetTime,
                permanentDay = it.isPermanentDay,
                permanentNight = it.isPermanentNight,
                timeZone = it.timeZone,
                time = Date()
            )
            // sunrise takes the end of the sunrise range and sunset takes the start of the sunset
            // range. Each can therefore be set even when its range above is null because the other
            // end is missing.
            DayInfo(
                metadata = metadata,
                temperature = temperature,
                cloudiness = it.cloudiness,
                wind = wind,
                precipitation = precipitation,
                backgroundData = backgroundData,
                uv = it.maxUv,
                sunrise = it.sunriseEndTime,
                sunset = it.sunsetStartTime,
                pressure = it.airPressure,
                moonInfo = moonTitle,
                waveLevel = it.waveLevel,
                waterTemperature = it.waterTemperature,
            )
        }
        // The mapped days are copied into a new ArrayList for the domain object.
        DayHeightDomain(height = heights, day = ArrayList(days), poi = second)
    }
}
