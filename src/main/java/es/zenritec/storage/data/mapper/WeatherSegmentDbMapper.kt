/*
 * Turns stored weather segment rows into domain weather segments. Each row list comes paired with
 * configuration settings whose temperature and wind units are stamped onto every result. Row order
 * is kept, and no rows give an empty list.
 */
package es.zenritec.storage.data.mapper

import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.MetaData
import es.zenritec.core.domain.model.Precipitation
import es.zenritec.core.domain.model.PrecipitationKind
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.core.domain.model.WeatherSegment
import es.zenritec.core.domain.model.WindData
import es.zenritec.db.data.model.WeatherSegmentDB
import javax.inject.Inject

/**
 * Mapper to go from [List<WeatherSegmentDB>] to [List<WeatherSegment>]
 */
class WeatherSegmentDbMapper @Inject constructor() :
    WeatherConditionsEntityMapper<Pair<List<WeatherSegmentDB>, ConfigurationSettings>, List<WeatherSegment>>() {
    /**
     * Only the first element's rows are iterated; the settings are read per row just for units, so
     * one setting applies to the whole list.
     */
    public override fun map(dataModel: Pair<List<WeatherSegmentDB>, ConfigurationSettings>): List<WeatherSegment> =
        dataModel.first.map {
            // Null icon entries are dropped while a null icon list stays null, and the two middle
            // temperature values are always null here.
            WeatherSegment(
                MetaData(it.iconList?.filterNotNull(), it.date),
                TemperatureData(
                    it.temperature,
                    null,
                    null,
                    unit = dataModel.second.temperatureUnit
                ),
                WindData(it.windDirection, it.windSpeed, it.windGust, dataModel.second.windUnit),
                Precipitation(it.rain, it.snow, it.precipitationProb, it.thunderProb, PrecipitationKind(it.precipitationType, it.precipitationIntensity, it.precipitationText)),
                it.cloudiness, it.pressure, it.humidity
            )
        }
}
