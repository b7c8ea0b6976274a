/*
 * Converts a stored record that combines one hour, its day and the configuration settings into the
 * domain CurrentConditions model. Hourly readings supply time, icons, temperature, humidity, wind,
 * precipitation and notice. The day record supplies maximum and minimum temperatures and the
 * background pairs, and the settings supply the temperature and wind units. The map override
 * forwards to a companion function, so callers with or without a mapper instance get the same
 * conversion.
 */
package es.zenritec.layoutcurrentconditions.data.mapper

import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.extensions.allNotNull
import es.zenritec.core.domain.model.BackgroundData
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.MetaData
import es.zenritec.core.domain.model.Precipitation
import es.zenritec.core.domain.model.PrecipitationKind
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.core.domain.model.WindData
import es.zenritec.layoutcurrentconditions.data.model.CurrentConditionByHourDayDB

/**
 * hour.icons must hold at least one entry, because first() throws on an empty list and its icon
 * and background are both read. Each background Pair is built only when the takeIf check passes,
 * and the !! assertions rely on that check. For example, if dayBackgroundFirst is set but
 * dayBackgroundSecond is null, the day pair is null while the night pair is still evaluated
 * separately.
 */
class CurrentConditionByHourDbMapper : WeatherConditionsEntityMapper<CurrentConditionByHourDayDB, CurrentConditions>() {
    /**
     * Lives in the companion object so that code without a mapper instance can convert records
     * directly.
     */
    companion object {
        // Fields that the hourly DB model does not provide are passed as empty strings or null.
        fun toCurrentConditions(dataModel: CurrentConditionByHourDayDB) = CurrentConditions(
            dataModel.poiName,
            "",
            "",
            "",
            "",
            MetaData(
                dataModel.hour.dateTime,
                dataModel.hour.icons
            ),
            dataModel.hour.icons.first().icon,
            TemperatureData(
                dataModel.hour.temperature,
                dataModel.day.maxTemperature,
                dataModel.day.minTemperature,
                dataModel.hour.feelsLike,
                dataModel.configurationSettings.temperatureUnit
            ),
            dataModel.hour.humidity,
            WindData(
                dataModel.hour.windSpeed,
                dataModel.hour.windGust,
                dataModel.hour.windDirection,
                dataModel.configurationSettings.windUnit
            ),
            Precipitation(
                dataModel.hour.rain1h,
                dataModel.hour.rain3h,
                dataModel.hour.precipitationProbability,
                dataModel.hour.precipitationBasic,
                PrecipitationKind(
                    dataModel.hour.precipitationType,
                    dataModel.hour.precipitationUnit,
                    dataModel.hour.precipitationKind
                )
            ),
            dataModel.hour.notice,
            BackgroundData(
                dataModel.hour.icons.first().background,
                listOf(dataModel.day.dayBackgroundFirst, dataModel.day.dayBackgroundSecond)
                    .takeIf { it.allNotNull() }
                    ?.let { Pair(dataModel.day.dayBackgroundFirst!!, dataModel.day.dayBackgroundSecond!!) },
                listOf(dataModel.day.nightBackgroundFirst, dataModel.day.nightBackgroundSecond)
                    .takeIf { it.allNotNull() }
                    ?.let { Pair(dataModel.day.nightBackgroundFirst!!, dataModel.day.nightBackgroundSecond!!) },
                dataModel.day.isNightBackground,
                dataModel.day.isLegalDay,
                dataModel.day.backgroundKind
            ),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }

    /**
     * Delegates to the companion function, so changes to the conversion only need to be made in
     * one place.
     */
    override fun map(t: CurrentConditionByHourDayDB): CurrentConditions {
        return toCurrentConditions(t)
    }
}
