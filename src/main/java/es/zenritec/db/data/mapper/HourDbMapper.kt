/*
 * Converts a stored hourly forecast entity into the domain hourly list. Heights and hours are
 * mapped one by one in order, and the entity's own poi is passed through unchanged. Units come
 * from the entity's configuration and apply to every hour. Unlike the daily mapper, each hour
 * carries feels-like temperature, wind gust and humidity, and no background data or sunrise and
 * sunset ranges are built.
 */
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
 * The class has no constructor dependencies, and each map call depends only on its argument.
 */
class HourDbMapper @Inject constructor() :
    WeatherConditionsEntityMapper<HourEntityModel, HourHeightDomain>() {

    public override fun map(dataModel: HourEntityModel): HourHeightDomain = with(dataModel) {
        // On the right-hand side, heights is the entity's property reached through with. From this
        // line on, the new local of the same name shadows it.
        val heights = heights.map { height ->
            Altitude(
                altitude = height.altitude,
                stationId = height.stationId,
                isSelected = height.selected
            )
        }
        // mapIndexed discards the index, so the order of the stored hours is kept exactly.
        val hours = hours.mapIndexed { _, it ->
            val metadata = MetaData(
                dateTime = it.date,
                iconList = it.iconList.filterNotNull()
            )
            val temperature = TemperatureData(
                feelsLike = it.feelsLike,
                temperature = it.temperature,
                unit = configuration.temperatureUnit
            )
            // The gust here is taken from the stored hour, unlike days, where it is always null.
            val wind = WindData(
                direction = it.windDirection,
                speed = it.windSpeed,
                unit = configuration.windUnit,
                gust = it.windGust
            )
            val precipitationKind = PrecipitationKind(type = it.precipitationType, intensity = it.precipitationIntensity, text = it.precipitationText)
            val precipitation = Precipitation(rain = it.rain, snow = it.snow, probability = it.precipitationProb, probThunderstorm = it.thunderProb, kind = precipitationKind)
            Hour(
                metadata = metadata,
                temperature = temperature,
                cloudiness = it.cloudiness,
                wind = wind,
                precipitation = precipitation,
                uv = it.uv,
                pressure = it.airPressure,
                humidity = it.humidity
            )
        }
        // poi is the entity's own property, because with makes the entity the receiver.
        HourHeightDomain(height = heights, hour = ArrayList(hours), poi = poi)
    }
}
