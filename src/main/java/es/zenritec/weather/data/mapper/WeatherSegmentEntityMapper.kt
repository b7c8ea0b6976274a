/*
 * Turns a segments entity plus configuration settings into at most three domain WeatherSegment
 * values and the mapped Poi. Each segment's metadata is resolved with the POI's time zone. The
 * temperature is picked for the configured unit, and wind and precipitation go through the shared
 * conditions helpers. The companion function holds the logic, so it can be called without an
 * instance, and map simply delegates to it.
 */
package es.zenritec.weather.data.mapper

import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.core.data.mapper.MetaDataEntityMapper
import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.data.model.MetaDataEntity
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.core.domain.model.WeatherSegment
import es.zenritec.weather.data.model.WeatherSegmentsEntity
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Mapeador sin estado que convierte los segmentos de tiempo ([WeatherSegmentsEntity]) en
 * estructuras de dominio [WeatherSegment] junto con su [Poi].
 */
internal class WeatherSegmentEntityMapper @Inject constructor() : WeatherConditionsEntityMapper<Pair<WeatherSegmentsEntity, ConfigurationSettings>, Pair<List<WeatherSegment>, Poi>>() {

    /**
     * The companion allows mapping without injecting the mapper.
     */
    companion object {

        /**
         * Procesa los metadatos del bloque temporal y normaliza las clases de entidad al dominio.
         */
        fun mapSegments(dataModel: Pair<WeatherSegmentsEntity, ConfigurationSettings>): Pair<List<WeatherSegment>, Poi> {
            // Only the first three segments are converted. A shorter list yields fewer segments,
            // and an empty one yields an empty list while the Poi is still mapped.
            val segments = dataModel.first.segments
            val settings = dataModel.second
            val segmentsEntity = dataModel.first

            // Despite its name, periodicity holds the POI's geolocation time zone, and the same
            // value is shared by every segment's metadata.
            val periodicity = segmentsEntity.poi.geoLocation.timeZone

            // Solo se convierten los tres primeros segmentos
            val domainSegments = segments.take(3).map { segmentEntity ->
                val timestamp = MetaDataEntityMapper.toMetaData(
                    MetaDataEntity(
                        segmentEntity.meta,
                        segmentEntity.timestamp,
                        periodicity
                    )
                )

                // Only the first slot holds a value, selected for settings.temperatureUnit. The
                // other three are null, and the unit is stored alongside.
                val temp = TemperatureData(
                    WeatherConditionsEntityMapper.selectTemperature(segmentEntity.temperature, settings.temperatureUnit),
                    null,
                    null,
                    null,
                    settings.temperatureUnit
                )

                val sky = segmentEntity.sky?.value

                // Wind is mapped only when present, otherwise null. Pressure is rounded to the
                // nearest integer, so 1013.6 becomes 1014, and a missing value stays null.
                WeatherSegment(
                    timestamp,
                    temp,
                    segmentEntity.wind?.let { WeatherConditionsEntityMapper.toWindData(Pair(it, settings)) },
                    WeatherConditionsEntityMapper.toPrecipitation(segmentEntity.precipitation),
                    sky,
                    segmentEntity.pressure?.value?.roundToInt(),
                    segmentEntity.humidity?.value
                )
            }
            // The Poi comes from the same entity and does not depend on the segments.
            val poi = BasePoiEntityMapper.toPoi(segmentsEntity.poi)
            return Pair(domainSegments, poi)
        }
    }

    override fun map(dataModel: Pair<WeatherSegmentsEntity, ConfigurationSettings>): Pair<List<WeatherSegment>, Poi> {
        return mapSegments(dataModel)
    }
}
