package es.zenritec.db.data.mapper

import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.model.Altitude
import es.zenritec.core.domain.model.Hour
import es.zenritec.core.domain.model.HourHeightDomain
import es.zenritec.core.domain.model.MetaData
import es.zenritec.core.domain.model.Precipitation
import es.zenritec.core.domain.model.PrecipitationKind
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.core.domain.model.WindData
import es.zenritec.db.data.model.HourEntityModel
import javax.inject.Inject

/**
 * Maps a stored HourEntityModel to HourHeightDomain. Unlike DaysDbMapper, the poi comes from the
 * entity itself.
 */
class HourDbMapper @Inject constructor() :
    WeatherConditionsEntityMapper<HourEntityModel, HourHeightDomain>() {

    override fun map(dataModel: HourEntityModel): HourHeightDomain = with(dataModel) {
        // Inside with, the right-hand heights and hours are the model's properties; the local vals
        // shadow them from here on.
        val heights = heights.map { height ->
            Altitude(
                height = height.altitude,
                stationId = height.stationId,
                selected = height.selected
            )
        }
        val hours = hours.mapIndexed { _, it ->
            val metadata = MetaData(
                date = it.date,
                iconList = it.iconList
            )
            // Hours carry apparent and current temperature rather than max and min; the unit comes
            // from the configuration.
            val temperature = TemperatureData(
                apparent = it.apparentTemp,
                temp = it.temperature,
                unit = configuration.temperatureUnit
            )
            // Only hourly wind carries a gust value.
            val wind = WindData(
                degree = it.windDirection,
                units = it.windSpeed,
                unit = configuration.windUnit,
                gust = it.windGust
            )
            val precipitationKind = PrecipitationKind(type = it.precipitationType, intensity = it.precipitationIntensity, text = it.precipitationText)
            val precipitation = Precipitation(rain = it.rain, snow = it.snow, probability = it.precipitationProb, stormProbability = it.thunderProb, kind = precipitationKind)
            Hour(
                metadata = metadata,
                airTemp = temperature,
                cloudiness = it.cloudiness,
                wind = wind,
                precipitation = precipitation,
                uvRange = it.uv,
                airPressure = it.airPressure,
                relativeHumidity = it.humidity
            )
        }
        HourHeightDomain(heights = heights, hours = hours, poi = poi)
    }
}
