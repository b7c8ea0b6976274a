package es.zenritec.weather.data.mapper

import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.weather.data.model.WeatherStructureEntity
import es.zenritec.weather.domain.model.WeatherPlaceholder
import es.zenritec.weather.domain.model.WeatherStructure
import javax.inject.Inject

/**
 * Mapeador que transforma la estructura de las vistas ([WeatherStructureEntity]) en
 * modelos limpios [WeatherStructure].
 */
internal class WeatherStructureEntityMapper @Inject constructor() : BasePoiEntityMapper<WeatherStructureEntity, WeatherStructure>() {

    companion object {

        /**
         * Traduce cada clave de la estructura a su [WeatherPlaceholder]; las claves desconocidas
         * se convierten en [WeatherPlaceholder.Other].
         */
        fun mapPlaceholders(structureItems: List<String>): List<WeatherPlaceholder> {
            // Matching is exact and case-sensitive, so "Wind" becomes Other. The order and any
            // duplicates in the input are kept.
            return structureItems.map { item ->
                when (item) {
                    "temperature_max" -> WeatherPlaceholder.TemperatureMax
                    "temperature_min" -> WeatherPlaceholder.TemperatureMin
                    "humidity" -> WeatherPlaceholder.Humidity
                    "pressure" -> WeatherPlaceholder.Pressure
                    "wind" -> WeatherPlaceholder.Wind
                    "gusts" -> WeatherPlaceholder.Gust
                    "temperature" -> WeatherPlaceholder.Temperature
                    "feels_like" -> WeatherPlaceholder.FeelsLike
                    "water_temperature" -> WeatherPlaceholder.WaterTemperature
                    "waves_level" -> WeatherPlaceholder.Waves
                    "sunrise" -> WeatherPlaceholder.Sunrise
                    "sunset" -> WeatherPlaceholder.Sunset
                    "moon_phase" -> WeatherPlaceholder.MoonPhase
                    "cloudiness" -> WeatherPlaceholder.Cloudiness
                    "uv" -> WeatherPlaceholder.Uv
                    "precip" -> WeatherPlaceholder.Precipitation
                    "prob_precip" -> WeatherPlaceholder.ProbPrecipitation
                    "prob_storm" -> WeatherPlaceholder.ProbStorm
                    else -> WeatherPlaceholder.Other
                }
            }
        }

        /**
         * Convierte la entidad en [WeatherStructure] con su punto de interés y la lista de placeholders.
         */
        fun mapStructure(dataModel: WeatherStructureEntity): WeatherStructure {
            val poi = BasePoiEntityMapper.toPoi(dataModel.poi)
            // Items from every layout block with a payload are joined in block order. For example, blocks
            // ["temperature","wind"] and ["uv"] give [Temperature, Wind, Uv]. An empty layout
            // gives an empty list.
            val layoutItems = dataModel.layout.mapNotNull { it.payload?.weatherItems }
            val layout = mapPlaceholders(layoutItems.flatten())
            return WeatherStructure(
                poi = poi,
                structure = ArrayList(layout)
            )
        }
    }

    /**
     * This delegates to the companion so the static mapping and the instance mapper stay
     * identical.
     */
    override fun map(dataModel: WeatherStructureEntity): WeatherStructure {
        return mapStructure(dataModel)
    }
}
