/*
 * Flattens one CurrentConditions domain object into a single CurrentConditionsDB row, copying
 * every nested value into its own column. The identifiers and cache time come from the input
 * triple. Lists such as tides and ad targeting are stored as toJson2 text. The result is paired
 * with settings and a Poi that are not read from the input.
 */
package es.zenritec.storage.data.mapper

import es.zenritec.core.domain.extensions.toJson2
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.IconData
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.TideData
import es.zenritec.db.data.model.CurrentConditionsDB
import es.zenritec.storage.data.model.entity.TideStorageData
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * Mapper class for converting CurrentConditions into CurrentConditionsDB.
 *
 * This class implements BaseSimpleStorageMapper, providing specific functionality
 * to map current weather conditions to a database representation.
 */
class CurrentConditionDbMapper @Inject constructor() : BaseSimpleStorageMapper<Triple<CurrentConditionsDB,
        ConfigurationSettings, Poi?>,
        Triple<Pair<Long, String>, CurrentConditions, Long>> {

    /**
     * In the input, the first item holds the cache id and the POI id, the second holds the
     * conditions, and the third is the last-access time that is stored as cacheTime.
     */
    override fun toDbModel(logicModel: Triple<Pair<Long,
            String>, CurrentConditions, Long>): Triple<CurrentConditionsDB, ConfigurationSettings, Poi?> {
        val mainData = logicModel.first
        val currentConditionData = logicModel.second

        val idCache = mainData.first
        val idPoi = mainData.second

        // filterIsInstance drops every element that is not IconData, and a null list becomes an
        // empty one, so iconList is never null.
        val icons = currentConditionData.metadata.iconList?.filterIsInstance<IconData>() ?: listOf()
        val date = currentConditionData.metadata.dateTime

        val temperature = currentConditionData.temperatureData.temperature
        val minTemp = currentConditionData.temperatureData.minTemperature
        val maxTemp = currentConditionData.temperatureData.maxTemperature
        val thermalSensation = currentConditionData.temperatureData.feelsLike

        val cloudiness = currentConditionData.cloudiness

        // Wind, precipitation, beach, marine, ski, pollen and air-quality sections are read with
        // safe calls, so when a section is missing, all of its columns are null and the mapping
        // does not fail.
        val windDirection = currentConditionData.windData?.direction
        val windSpeed = currentConditionData.windData?.speed
        val windGusts = currentConditionData.windData?.gust

        val rainVolume = currentConditionData.precipitation?.rain
        val snowVolume = currentConditionData.precipitation?.snow
        val precipitationProbability = currentConditionData.precipitation?.probability
        val precipitationsProbability = currentConditionData.precipitation?.probThunderstorm

        val precipitationType = currentConditionData.precipitation?.kind?.type
        val precipitationIntensity = currentConditionData.precipitation?.kind?.intensity
        val precipitationText = currentConditionData.precipitation?.kind?.text

        val uv = currentConditionData.uv
        val utc = currentConditionData.backgroundData.timeZone

        // Each range element is cast with as String?, so a null element passes through. Any
        // non-null element that is not a String throws ClassCastException.
        val sunriseStart = currentConditionData.backgroundData.sunriseRange?.first as String?
        val sunriseEnd = currentConditionData.backgroundData.sunriseRange?.second as String?
        val sunsetStart = currentConditionData.backgroundData.sunsetRange?.first as String?
        val sunsetEnd = currentConditionData.backgroundData?.sunsetRange?.second as String?
        val isPermanentDay = currentConditionData.backgroundData.permanentDay
        val isPermanentNight = currentConditionData.backgroundData.permanentNight

        val wavesInfo = currentConditionData.beach?.wavesInfo?.level
        val wavesInfoText = currentConditionData.beach?.wavesInfo?.text
        val wavesInfoShortText = currentConditionData.beach?.wavesInfo?.textShort
        val waterTemperature = currentConditionData.beach?.waterTemperature

        val swellHeight = currentConditionData.marine?.totals?.swellHeight
        val swellPeriod = currentConditionData.marine?.totals?.swellPeriod
        val swellHeightUnits = currentConditionData.marine?.totals?.swellHeightUnits

        val ambient = currentConditionData.backgroundData.ambient

        // Stays null when adTargeting is absent; otherwise the stored value is the toJson2 form of
        // the object.
        val adTargeting = currentConditionData.adTargeting?.toJson2()

        val isSkyOpen = currentConditionData.ski?.station?.isOpen
        val snowType = currentConditionData.ski?.snow?.typeText
        val snowThickMin = currentConditionData.ski?.snow?.minThickness
        val snowThickMax = currentConditionData.ski?.snow?.maxThickness
        val pistesNumOpen = currentConditionData.ski?.pistes?.numOpen
        // The pistes, lifts and km "Closed" variables read the total field, not a closed count,
        // and feed the TotalOpen columns.
        val pistesNumClosed = currentConditionData.ski?.pistes?.total
        val liftsNumOpen = currentConditionData.ski?.lifts?.numOpen
        val liftsNumClosed = currentConditionData.ski?.lifts?.total
        val skiKmOpen = currentConditionData.ski?.km?.numOpen
        val skiKmClosed = currentConditionData.ski?.km?.total

        val pistasSource = currentConditionData.ski?.source
        val pistasStationType = currentConditionData.ski?.station?.type
        val pistasStationTypeId = currentConditionData.ski?.station?.typeId
        val pistasUpdated = currentConditionData.ski?.updated

        val avalancheRiskLevel = currentConditionData.ski?.avalancheRisk?.level
        val avalancheRiskInfo = currentConditionData.ski?.avalancheRisk?.text

        // Non-TideData elements are dropped. Each tide keeps its date as toString text, and the
        // whole list is stored as toJson2 text. Null tides give a null column.
        val tidesList = currentConditionData.tides?.filterIsInstance<TideData>()?.map { tide ->
            TideStorageData(
                date = tide.date.toString(),
                type = tide.type,
                height = tide.height
            )
        }
        val tides = tidesList?.toJson2()

        val pollenLevel = currentConditionData.pollenInfo?.maxLevel
        val aqi = currentConditionData.airQualityInfo?.aqi
        // Defaults to false when air-quality info or its flag is missing, so this column is never
        // null.
        val isEUAqi = currentConditionData.airQualityInfo?.isEuropean ?: false
        val lastAccess = logicModel.third
        // updateTime is the moment of mapping, taken from the system clock. It is independent of
        // the cacheTime supplied by the caller.
        val actualDate = ZonedDateTime.now()

        val currentConditions = CurrentConditionsDB(
            id = idCache,
            poiId = idPoi,
            date = date,
            iconList = icons,
            temperature = temperature,
            minTemperature = minTemp,
            maxTemperature = maxTemp,
            feelsLike = thermalSensation,
            cloudiness = cloudiness,
            windDirection = windDirection,
            windSpeed = windSpeed,
            windGust = windGusts,
            rain = rainVolume,
            snow = snowVolume,
            probability = precipitationProbability,
            probThunderstorm = precipitationsProbability,
            precipitationType = precipitationType,
            precipitationIntensity = precipitationIntensity,
            precipitationText = precipitationText,
            uv = uv,
            timeZone = utc,
            sunriseStartTime = sunriseStart,
            sunriseEndTime = sunriseEnd,
            sunsetStartTime = sunsetStart,
            sunsetEndTime = sunsetEnd,
            isPermanentDay = isPermanentDay,
            isPermanentNight = isPermanentNight,
            beachLevel = wavesInfo,
            beachText = wavesInfoText,
            beachTextShort = wavesInfoShortText,
            beachWaterTemperature = waterTemperature,
            marineSwellHeight = swellHeight,
            marineSwellPeriod = swellPeriod,
            marineSwellHeightUnits = swellHeightUnits,
            ambient = ambient,
            adTargeting = adTargeting,
            skiIsOpen = isSkyOpen,
            skiSnowType = snowType,
            skiMinThickness = snowThickMin,
            skiMaxThickness = snowThickMax,
            skiPistesNumOpen = pistesNumOpen,
            skiPistesTotalOpen = pistesNumClosed,
            skiLiftsNumOpen = liftsNumOpen,
            skiLiftsTotalOpen = liftsNumClosed,
            skiKmNumOpen = skiKmOpen,
            skiKmTotalOpen = skiKmClosed,
            skiSource = pistasSource,
            skiStationType = pistasStationType,
            skiStationTypeId = pistasStationTypeId,
            skiLastUpdated = pistasUpdated,
            skiAvalancheLevel = avalancheRiskLevel,
            skiAvalancheText = avalancheRiskInfo,
            tides = tides,
            pollenMaxLevel = pollenLevel,
            aqi = aqi,
            isEuropeanAqi = isEUAqi,
            cacheTime = lastAccess,
            updateTime = actualDate
        )

        // The settings are a ConfigurationSettings built with no arguments, and the Poi is always
        // null. The caller gets back only the row from the input data.
        val settings = ConfigurationSettings()
        return Triple(currentConditions, settings, null)
    }
}
