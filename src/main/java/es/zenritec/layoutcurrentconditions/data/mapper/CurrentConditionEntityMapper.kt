/*
 * Turns a stored point of interest and its current weather into a WeatherPoi for display, by one
 * of two routes. The instance map reads the raw WeatherPoiEntity and converts each reading itself:
 * it picks temperatures in the configured unit and formats swell heights to one decimal. The
 * companion route has two steps. toConditionsAndPoi first turns the entity into a domain
 * CurrentConditions and Poi, and buildWeatherPoi later copies values that are already converted
 * from that pair. Both routes use the configuration settings for unit and country, let an optional
 * name replace the POI's own, leave tag and itinerary null and leave pois empty.
 */
package es.zenritec.layoutcurrentconditions.data.mapper

import androidx.compose.runtime.internal.StabilityInferred
import es.zenritec.core.data.extensions.findCountryRegion
import es.zenritec.core.data.mapper.BasePoiEntityMapper
import es.zenritec.core.data.mapper.MetaDataEntityMapper
import es.zenritec.core.data.mapper.WeatherConditionsEntityMapper
import es.zenritec.core.domain.extensions.findCountry
import es.zenritec.core.domain.extensions.formatOneDecimal
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.GeoPosition
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.SkiData
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.coretemp.domain.model.WeatherPoi
import es.zenritec.layoutcurrentconditions.data.model.WeatherPoiEntity
import javax.inject.Inject

/**
 * Needs no dependencies. The Triple input holds the entity, the user's settings and an optional
 * display name, in that order.
 */
@StabilityInferred(parameters = 0)
class CurrentConditionEntityMapper @Inject constructor() : WeatherBoxEntityMapper<Triple<WeatherPoiEntity, ConfigurationSettings, String?>, WeatherPoi>() {

    /**
     * Every field comes straight from the entity. Optional sections such as ski, beach and marine
     * data are reached through safe calls, so a spot without them gets nulls for those fields
     * instead of failing.
     */
    public override fun map(dataModel: Triple<WeatherPoiEntity, ConfigurationSettings, String?>): WeatherPoi {
        val weatherPoiEntity = dataModel.first
        val configurationSettings = dataModel.second
        val poi =  weatherPoiEntity
        val id =  poi.poi.id
        // A non-null third element takes precedence over the POI's own name.
        val name =  dataModel.third ?: poi.poi.name
        val url = poi.poi.url
        val regions = poi.poi.regionList.map { BasePoiEntityMapper.toRegion(it) }
        val type = poi.poi.type
        // Compares the id of the country region with the configured country. When the POI has no
        // country region the left side is null, which differs from any non-null configured id, so
        // such a POI counts as foreign.
        val isForeign =  poi.poi.regionList.findCountryRegion()?.id != configurationSettings.configCountryId
        val weatherConditionsEntity =  poi.currentConditions
        // selectTemperature returns the reading for the configured unit, and the same unit is
        // stored next to it so the value and its label agree.
        val temperatureValue = WeatherConditionsEntityMapper.selectTemperature(
            weatherConditionsEntity.temperature,
            configurationSettings.temperatureUnit
        )
        val temperatureData = TemperatureData(
            value = temperatureValue,
            unit = configurationSettings.temperatureUnit,
        )

        val cloudiness =  weatherConditionsEntity.cloudiness?.value
        val iconList =  MetaDataEntityMapper.toIconDataList(weatherConditionsEntity.iconList)
        // Wind is converted together with the settings, passed as a Pair, so it follows the user's
        // configuration as well.
        val wind = WeatherConditionsEntityMapper.toWindData(
            Pair(
                weatherConditionsEntity.wind,
                configurationSettings,
            ),
        )
        val open =  weatherConditionsEntity.ski?.station?.isOpen
        val snowType = weatherConditionsEntity.ski?.snow?.type
        // Lifts, kilometres and pistes are built only when a ski section exists. Each SkiData
        // holds a total and the number open, for example 20 lifts with 12 open.
        val lifts = weatherConditionsEntity.ski?.let {
            SkiData(it.lifts.total, it.lifts.numOpen)
        }
        val kilometers = weatherConditionsEntity.ski?.let {
            SkiData(it.km.total, it.km.numOpen)
        }
        val pistes = weatherConditionsEntity.ski?.let {
            SkiData(it.pistes.total, it.pistes.numOpen)
        }
        val characteristics = weatherConditionsEntity.beachInfo?.characteristics
        // Water temperature uses the same unit selection as air temperature. It stays null when
        // there is no marine section or no water reading.
        val waterTemperature = weatherConditionsEntity.marine?.waterTemperature?.let { waterTemp ->
            WeatherConditionsEntityMapper.selectTemperature(waterTemp, configurationSettings.temperatureUnit)
        }
        // The total swell height is derived from the whole marine section and then formatted to
        // one decimal. The ground swell below is formatted from its own height value instead.
        val wavesHeight = weatherConditionsEntity.marine
            ?.let { WeatherConditionsEntityMapper.getTotalSwellHeight(it) }
            ?.formatOneDecimal()
        val wavesDirection = weatherConditionsEntity.marine?.totals?.direction?.course
        val groundSwellHeight = weatherConditionsEntity.marine?.groundSwell?.height?.value?.formatOneDecimal()
        val wavesPeriod = weatherConditionsEntity.marine?.totals?.period?.seconds

        // The background is chosen from the first icon only. The sun data, the POI's time zone and
        // the user's time are passed in for createBackgroundData to combine.
        val backgroundData =
            WeatherConditionsEntityMapper.createBackgroundData(
                iconData = weatherConditionsEntity.iconList?.firstOrNull(),
                sunData = weatherConditionsEntity.sun,
                timezone = poi.poi.geoLocation.timeZone,
                userTime = configurationSettings.time,
            )
        val geoLocation = GeoPosition(
            latitude = poi.poi.geoLocation.latitude,
            longitude = poi.poi.geoLocation.longitude,
            timezone = poi.poi.geoLocation.timeZone,
        )

        return WeatherPoi(
            id = id,
            name = name,
            url = url,
            regionList = regions,
            tag = null,
            type = type,
            isCoastal = poi.poi.regionList.any { it.isCoastal == true },
            isForeign = isForeign,
            temperatureData = temperatureData,
            cloudiness = cloudiness,
            iconList = iconList,
            wind = wind,
            isOpen = open,
            snowType = snowType,
            itinerary = null,
            lifts = lifts,
            kilometers = kilometers,
            pistes = pistes,
            characteristicsComposition = characteristics?.composition,
            characteristicsLength = characteristics?.length,
            waterTemperature = waterTemperature,
            wavesHeight = wavesHeight,
            wavesDirection = wavesDirection,
            groundSwellHeight = groundSwellHeight,
            wavesPeriod = wavesPeriod,
            backgroundData = backgroundData,
            geoLocation = geoLocation,
            pois = emptyList(),
        )
    }

    companion object {
        /**
         * First step of the companion route. The Poi is built first because toCurrentConditions
         * takes it as its third input, and that same Poi is returned next to the conditions.
         */
        fun toConditionsAndPoi(dataModel: Pair<WeatherPoiEntity, ConfigurationSettings>): Pair<CurrentConditions, Poi> {
            val poi = BasePoiEntityMapper.toPoi(dataModel.first.poi)

            val currentConditions =
               WeatherConditionsEntityMapper.toCurrentConditions(
                    Triple(
                        dataModel.first.currentConditions,
                        dataModel.second,
                        poi
                    )
                )

            return Pair(currentConditions, poi)
        }

        /**
         * Second step. It takes the pair from toConditionsAndPoi, the settings and an optional
         * name. Values are copied from CurrentConditions as already converted, so no unit
         * selection or formatting happens here.
         */
        fun buildWeatherPoi(
            dataModel: Triple<
                    Pair<CurrentConditions, Poi>, ConfigurationSettings,
                    String?
                    >
        ): WeatherPoi {
            val poi = dataModel.first.second
            val metadata = dataModel.first.first
            val id =  poi.id
            val name =  dataModel.third ?: poi.name
            val url =  poi.url
            // The Poi's region list is nullable here, so a missing list becomes empty for
            // regionList.
            val regions =  poi.regionList ?: emptyList()
            val type =  poi.type
            // With a null region list, or no country in it, the compared id is null, so the POI
            // counts as foreign whenever a country id is configured.
            val isForeign =  poi.regionList?.findCountry()?.id != dataModel.second.configCountryId


            val temperatureData = metadata.temperatureData
            val cloudiness = metadata.cloudiness
            val iconList = metadata.metadata.iconList
            val wind = metadata.windData
            val open =  metadata.ski?.station?.isOpen
            val snowType = null
            val lifts = metadata.ski?.lifts?.let {
                SkiData(it.total, it.numOpen)
            }
            val kilometers = metadata.ski?.km?.let {
                SkiData(it.total, it.numOpen)
            }
            val pistes = null

            val characteristics = metadata.beachInfo?.characteristic
            val waterTemperature = metadata.marine?.temperature?.temperature
            val wavesHeight =  metadata.marine?.totals?.swellHeight
            val wavesDirection = metadata.marine?.totals?.swellDirection
            val groundSwellHeight =  metadata.marine?.groundSwell?.swellHeight
            val wavesPeriod =  metadata.marine?.totals?.swellPeriod
            val backgroundData = metadata.backgroundData
            // The Poi's geoLocation may be absent. A GeoPosition is still always produced, built
            // from fallback values for each missing coordinate and for the time zone.
            val geoLocation =
                poi.geoLocation.let {
                    GeoPosition(
                        latitude = it?.latitude ?: "",
                        longitude = it?.longitude ?: "",
                        timezone = it?.timezone ?: "",
                    )
                }

            return WeatherPoi(
                id = id,
                name = name,
                url = url,
                regionList = regions,
                tag = null,
                type = type,
                isCoastal = poi.regionList?.any { it.isCoastal == true } ?: false,
                isForeign = isForeign,
                temperatureData = temperatureData,
                cloudiness = cloudiness,
                iconList = iconList,
                wind = wind,
                isOpen = open,
                snowType = snowType,
                itinerary = null,
                lifts = lifts,
                kilometers = kilometers,
                pistes = pistes,
                characteristicsComposition = characteristics?.composition,
                characteristicsLength = characteristics?.length,
                waterTemperature = waterTemperature,
                wavesHeight = wavesHeight,
                wavesDirection = wavesDirection,
                groundSwellHeight = groundSwellHeight,
                wavesPeriod = wavesPeriod,
                backgroundData = backgroundData,
                geoLocation = geoLocation,
                pois = emptyList(),
            )
        }

    }
}
