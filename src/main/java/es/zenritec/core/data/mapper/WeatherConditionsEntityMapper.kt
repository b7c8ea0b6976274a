/*
 * Turns the raw current-weather entities (conditions, wind, precipitation, marine, beach, ski,
 * tides, pollen, air quality) into domain models and picks the units named in
 * ConfigurationSettings. The entry point, toCurrentConditions, takes a Triple of entity, settings
 * and Poi. It first builds the metadata through MetaDataEntityMapper, then fills one
 * CurrentConditions by handing each section to the other companion helpers. The helpers keep no
 * state, so they can be called in any order; their output depends only on their arguments, plus
 * the system default timezone for ski opening and closing dates.
 */
package es.zenritec.core.data.mapper

import es.zenritec.core.data.model.BeachAttributeEntity
import es.zenritec.core.data.model.BeachCreditsEntity
import es.zenritec.core.data.model.CurrentConditionsEntity
import es.zenritec.core.data.model.IconEntity
import es.zenritec.core.data.model.MarineEntity
import es.zenritec.core.data.model.MetaDataEntity
import es.zenritec.core.data.model.PrecipitationEntity
import es.zenritec.core.data.model.SkiDataEntity
import es.zenritec.core.data.model.SkiExtraEntity
import es.zenritec.core.data.model.SkiPistesEntity
import es.zenritec.core.data.model.SkiSnowEntity
import es.zenritec.core.data.model.SkiStationEntity
import es.zenritec.core.data.model.SunEntity
import es.zenritec.core.data.model.TemperatureEntity
import es.zenritec.core.data.model.TimeStampEntity
import es.zenritec.core.data.model.WindEntity
import es.zenritec.core.data.model.WindUnitValues
import es.zenritec.core.domain.extensions.findCountry
import es.zenritec.core.domain.extensions.findIslandRegion
import es.zenritec.core.domain.extensions.findRegion
import es.zenritec.core.domain.extensions.formatOneDecimal
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.AirQualityMinimalInfoData
import es.zenritec.core.domain.model.Attributes
import es.zenritec.core.domain.model.AvalancheRiskData
import es.zenritec.core.domain.model.BackgroundData
import es.zenritec.core.domain.model.BeachData
import es.zenritec.core.domain.model.BeachDataInfo
import es.zenritec.core.domain.model.BeachMinimalInfoData
import es.zenritec.core.domain.model.Characteristic
import es.zenritec.core.domain.model.ConfigurationSettings
import es.zenritec.core.domain.model.CurrentConditions
import es.zenritec.core.domain.model.Environmental
import es.zenritec.core.domain.model.IconData
import es.zenritec.core.domain.model.JellyfishSightingData
import es.zenritec.core.domain.model.MarineData
import es.zenritec.core.domain.model.MarineSwellData
import es.zenritec.core.domain.model.PollenMinimalInfoData
import es.zenritec.core.domain.model.Poi
import es.zenritec.core.domain.model.Precipitation
import es.zenritec.core.domain.model.PrecipitationKind
import es.zenritec.core.domain.model.PressureData
import es.zenritec.core.domain.model.SkiData
import es.zenritec.core.domain.model.SkiExtraData
import es.zenritec.core.domain.model.SkiExtraInfoData
import es.zenritec.core.domain.model.SkiInfo
import es.zenritec.core.domain.model.SkiInfoStation
import es.zenritec.core.domain.model.SkiPistesData
import es.zenritec.core.domain.model.SnowData
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.core.domain.model.TideData
import es.zenritec.core.domain.model.WaterTemperatureData
import es.zenritec.core.domain.model.WindData
import es.zenritec.core.presentation.extensions.toAttributeName
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import kotlin.math.roundToInt

/**
 * The class declares nothing beyond its companion object, so every mapping here is called on the
 * class name without an instance.
 */
abstract class WeatherConditionsEntityMapper<DataModel, DomainModel>:
    BasePoiEntityMapper<DataModel, DomainModel>() {

    companion object {

        /**
         * Never returns null: if the entity is null, a CurrentConditions is still built, with
         * empty POI strings and null sections. The hasError flag at the end is true when the
         * entity, its Celsius temperature or its rain amount is missing.
         */
        fun toCurrentConditions(dataModel: Triple<CurrentConditionsEntity?, ConfigurationSettings, Poi?>) = dataModel.let {
            val data = it.first
            val settings = it.second
            val poi = it.third

            // If the entity has no timestamp, one is made from settings.now in ISO offset form, so
            // the metadata always gets a timestamp; the timezone comes only from the POI
            // geolocation.
            val metaData = MetaDataEntityMapper.toMetaData(
                MetaDataEntity(
                    iconEntityList = data?.iconList,
                    timeStampEntity = data?.timestamp ?: TimeStampEntity(DateHelper.formatIsoOffset(settings.now)),
                    timeZone = poi?.geoLocation?.timezone
                )
            )

            val poiRegionList = poi?.regionList

            val metaIconList = metaData.iconList

            // Region name and id prefer the region found in the POI region list, fall back to the
            // country, then to an empty string. For example, a list that holds a country but no
            // region gives the country's name and id. The description uses the first metadata
            // icon's text, and its altText when text is null.
            CurrentConditions(
                poiName = poi?.name ?: "",
                poiId = poi?.id ?: "",
                poiUrl = poi?.url ?: "",
                poiType = poi?.type ?: "",
                poiRegionName = poiRegionList?.let { poiRegionList.findRegion()?.name } ?: poiRegionList?.let { poiRegionList.findCountry()?.name } ?: "",
                poiRegionId = poiRegionList?.let { poiRegionList.findRegion()?.id } ?: poiRegionList?.let { poiRegionList.findCountry()?.id } ?: "",
                warningRegion = poiRegionList?.let {
                    // The warning region tries the island region first and then the region, with
                    // no country fallback, so a list holding only a country gives an empty string.
                    poiRegionList.findIslandRegion()?.id
                } ?: poiRegionList?.let {
                    poiRegionList.findRegion()?.id
                } ?: "",
                metadata = metaData,
                description = (metaIconList?.firstOrNull() as? IconData)?.text ?: (metaIconList?.firstOrNull() as? IconData)?.altText,
                temperatureData = TemperatureData(
                    temperature = selectTemperature(data?.temperature, settings.temperatureUnit),
                    maxTemperature = selectTemperature(data?.temperatureMax, settings.temperatureUnit),
                    minTemperature = selectTemperature(data?.temperatureMin, settings.temperatureUnit),
                    feelsLike = selectTemperature(data?.feelsLike, settings.temperatureUnit),
                    unit = settings.temperatureUnit,
                ),
                cloudiness = data?.cloudiness?.value,
                windData = data?.wind?.let { toWindData(Pair(it, settings)) },
                precipitation = data?.precipitation?.let { toPrecipitation(it) },
                uv = data?.uv?.value,
                backgroundData = createBackgroundData(data?.iconList?.firstOrNull(), data?.sun, poi?.geoLocation?.timezone, settings.time),
                beach = data?.beach?.let { beachInfo ->
                    val beachInfoData = data.beachInfo
                    // Wave and water-temperature values come from the beach section, while images,
                    // attributes and links come from the separate beachInfo section. When
                    // beachInfo is absent, images and links are null but attributes become an
                    // empty list.
                    BeachData(
                        wavesInfo = beachInfo.currentData?.let {
                            BeachDataInfo(
                                level = it.level,
                                text = it.text ,
                                textShort = it.textShort
                            )
                        },
                        waterTemperature = beachInfo.waterTemperature?.let { selectTemperature(it, settings.temperatureUnit) },
                        images = beachInfoData?.photos,
                        attributes = toAttributes(beachInfoData?.attributes) ?: emptyList<Attributes>(),
                        reviewLink = beachInfoData?.reviewLink,
                        attributionLink = beachInfoData?.attributionLink
                    )
                },
                beachInfo = data?.beachInfo?.let { beachInfo ->
                    BeachMinimalInfoData(
                        characteristic = beachInfo.characteristics?.let {
                            // Beach characteristics are copied one field at a time, with no
                            // conversion or defaults.
                            Characteristic(
                                description = it.description,
                                length = it.length,
                                composition = it.composition,
                                width = it.width,
                                occupationLevel = it.occupationLevel,
                                bathConditions = it.bathConditions,
                                nudist = it.nudist,
                                petFriendly = it.petFriendly
                            )                },
                        environmental = beachInfo.environmental?.let {
                            // Only the blue-flag value is carried into the environmental data.
                            Environmental(
                                blueFlag = it.blueFlag
                            )
                        },
                        photos = beachInfo.photos,
                        source = joinBeachCredits("data", null, beachInfo.credits),
                        geoPosition = poi?.geoLocation,
                        rating = beachInfo.rating,
                        attributes = toAttributes(beachInfo.attributes)?: emptyList<Attributes>(),
                        credits = joinBeachCredits("images", "data", beachInfo.credits),
                        jellyfish = beachInfo.jellyfish?.maxByOrNull { jellyfish -> jellyfish.stingLevel}?.let { maxJellyfish ->
                            JellyfishSightingData(
                                type = maxJellyfish.type,
                                stingLevel = maxJellyfish.stingLevel
                            )
                        } ,
                    )               },
                marine = data?.marine?.let { toMarineData(Pair(it, settings)) },
                adTargeting = data?.adTargeting,
                ski = data?.ski?.let {
                    // Station, lifts, pistes, km, snow and extra are passed straight to their
                    // mappers without null checks, while source and poi url default to empty
                    // strings. The region list reused here is the POI's, or an empty list.
                    SkiInfo(
                        station = toSkiInfoStation(it.station),
                        lifts = toSkiData(it.lifts),
                        pistes = toSkiPistesData(it.pistes),
                        km = toSkiData(it.km),
                        snow = toSnowData(it.snow),
                        source = it.source.orEmpty(),
                        poiUrlized = poi?.url.orEmpty(),
                        avalancheRisk = it.avalancheRisk?.let {
                            // A present avalanche block with no level gets level 0, and missing
                            // text becomes an empty string.
                            AvalancheRiskData(
                                level = it.level ?: 0,
                                text = it.text.orEmpty()
                            )
                        },
                        regionsList = poiRegionList.orEmpty(),
                        extra = toSkiExtraData(it.extra),
                        updated = it.updated?.let { DateHelper.parseIsoDateTime(it) }
                    )
                },
                tides = data?.tides?.map {
                    // Every tide date is parsed with DateHelper.parseIsoDateTime, a missing type
                    // becomes an empty string and a missing height becomes 0f. The mapped list is
                    // then copied into an ArrayList of Any.
                    TideData(
                        date = DateHelper.parseIsoDateTime(it.date),
                        type = it.type.orEmpty(),
                        height = it.height ?: 0f
                    )
                }?.let { ArrayList<Any>(it) },
                pollenInfo = data?.pollen?.let { pollenInfo ->
                    pollenInfo.levelInfo?.level?.value?.let {
                        // The pollen level counts only when enabled is exactly true; false or null
                        // forces 0. For example, level 3 with enabled null gives maxLevel 0. A
                        // missing level makes pollenInfo null whatever enabled is.
                        val pollenValue = if (pollenInfo.enabled == true) it else 0
                        PollenMinimalInfoData(maxLevel = pollenValue)
                    }
                },
                airQualityInfo = data?.airQuality?.let { airQuality ->
                    val usesEuropeanNormative = settings.airQualityEuropeanNormative && airQuality.european?.aqi?.value != null
                    // With the European preference on, the European AQI is used and the standard
                    // one is the fallback; with it off, only the standard AQI is read. isEuropean
                    // is true only when the preference is on and a European value exists, so a
                    // fallback to standard reports false.
                    val aqi = if (settings.airQualityEuropeanNormative) airQuality.european?.aqi?.value ?: airQuality.standard?.aqi?.value else airQuality.standard?.aqi?.value

                    // The AQI string is upper-cased and each hyphen becomes an underscore, so
                    // "ab-cd" becomes "AB_CD". A null AQI makes airQualityInfo null.
                    aqi?.uppercase()?.replace("-", "_")?.let {
                        AirQualityMinimalInfoData(
                            aqi = it,
                            isEuropean = usesEuropeanNormative
                        )
                    }
                },
                hasError = data == null || data.temperature?.celsius == null || data.precipitation?.rain?.amount == null,
            )
        }

        /**
         * Returns null for a null list rather than an empty one; both callers swap that null for
         * emptyList. Each name is converted with toAttributeName.
         */
        fun toAttributes(attributes: List<BeachAttributeEntity>?): List<Attributes>? {
            return attributes?.map {
                Attributes(it.name.toAttributeName())
            }
        }

        fun createBackgroundData(
            iconEntity: IconEntity?,
            sun: SunEntity?,
            timezoneInfo: String?,
            time: Date,
        ): BackgroundData {
            // A sunrise or sunset range is built only when both its start and end are non-null; if
            // either is missing the range is null. A null timezone becomes an empty string, and
            // the ambient comes from the first icon passed in.
            return BackgroundData(
                ambient = iconEntity?.ambient,
                sunriseRange = sun?.sunrise?.start?.let {
                    // The inner let runs only after start has been seen non-null and end is
                    // non-null, which is what the later non-null assertions depend on.
                    sun.sunrise?.end?.let {
                        Pair(
                            sun.sunrise!!.start!!,
                            sun.sunrise!!.end!!
                        )
                    }
                },
                sunsetRange = sun?.sunset?.start?.let {
                    sun.sunset?.end?.let {
                        Pair(
                            sun.sunset!!.start!!,
                            sun.sunset!!.end!!
                        )
                    }
                },
                permanentDay = sun?.permanentDay,
                permanentNight = sun?.permanentNight,
                timeZone = timezoneInfo ?: "",
                time = time
            )
        }

        /**
         * Joins, with ", ", the sources of credits whose type equals `type` and whose source does
         * not also appear under `filterType`. Example: credits images:A, images:B and data:B with
         * ("images", "data") give "A". A null filterType matches credits whose type is null. A
         * null list gives null, and no match gives an empty string.
         */
        fun joinBeachCredits(type: String?, filterType: String?, credits: List<BeachCreditsEntity>?): String? {
            val imageSources = credits?.filter { it.type == filterType }?.map { it.source } ?: emptyList()
            return credits?.filter { it.type == type && !imageSources.contains(it.source) }?.joinToString(", ") { it.source }
        }

        /**
         * Only the exact string "fahrenheit" selects the Fahrenheit value; any other unit,
         * including unknown ones, selects Celsius. A null entity gives null.
         */
        fun selectTemperature(entity: TemperatureEntity?, temperatureUnit: String): Int? {
            return if (temperatureUnit == "fahrenheit") entity?.fahrenheit else entity?.celsius
        }

        /**
         * Unknown units, including the empty string, fall back to the base value rather than
         * failing.
         */
        fun selectWindSpeed(values: WindUnitValues, unit: String): String {
            return when(unit) {
                "ms" -> values.metersPerSecond
                "mph" -> values.mph
                "kt" -> values.knots
                else -> values.base
            }
        }

        /**
         * Also accepts a null wind and still returns a WindData whose unit is set and whose
         * direction, speed and gust are null. Speed and gust each go through selectWindSpeed with
         * the same unit.
         */
        fun toWindData(dataModel: Pair<WindEntity?, ConfigurationSettings>): WindData {
            val wind = dataModel.first
            val windUnit = dataModel.second.windUnit
            return WindData(
                direction = wind?.direction,
                speed = wind?.speed?.let { selectWindSpeed(it, windUnit) },
                gust = wind?.gust?.let { selectWindSpeed(it, windUnit) },
                unit = windUnit
            )
        }

        /**
         * Only amounts and values are copied. A missing sub-entity gives null for that field, and
         * a kind is built only when the entity has one.
         */
        fun toPrecipitation(precipitation: PrecipitationEntity): Precipitation {
            return Precipitation(
                rain = precipitation.rain?.amount,
                snow = precipitation.snow?.amount,
                probability = precipitation.probability?.value,
                probThunderstorm = precipitation.thunderstorm?.value,
                kind = precipitation.kind?.let{ PrecipitationKind(
                    type= it.type,
                    intensity = it.intensity,
                    text = it.text
                )  }
            )
        }

        /**
         * Adds wind-wave and ground-swell heights in meters when both exist, uses the one present
         * when only one does, and returns null when neither does. Example: 0.8 and 1.2 give 2.0;
         * 0.8 alone gives 0.8.
         */
        fun getTotalSwellHeight(marine: MarineEntity): Float? {
            return marine.windWaves?.height?.meters?.let { windWaves ->
                marine.groundSwell?.height?.meters?.let {  groundSwell -> windWaves + groundSwell} ?: windWaves
            } ?: marine.groundSwell?.height?.meters
        }

        /**
         * The totals height comes from getTotalSwellHeight on the whole marine entity, while
         * period and direction come from the totals block itself. Every height is formatted to one
         * decimal and labelled "m" whatever the user settings are. The period is the seconds value
         * turned into a string.
         */
        fun toMarineData(dataModel: Pair<MarineEntity, ConfigurationSettings>): MarineData {
            val marine = dataModel.first
            val settings = dataModel.second
            return MarineData(
                timeStamp = marine.timeStamp?.let { MetaDataEntityMapper.toZonedDateTime(it) },
                totals = marine.totals?.let { swell ->
                    MarineSwellData(
                        swellHeight = getTotalSwellHeight(marine)?.formatOneDecimal(),
                        swellHeightUnits = "m",
                        swellPeriod = swell.period?.seconds?.toString(),
                        swellDirection = swell.direction?.course,
                    )
                },
                groundSwell = marine.groundSwell?.let { swell ->
                    MarineSwellData(
                        swellHeight = swell.height?.meters?.formatOneDecimal(),
                        swellHeightUnits = "m",
                        swellPeriod = swell.period?.seconds?.toString(),
                        swellDirection = swell.direction?.course,
                    )
                },
                windWaves = marine.windWaves?.let { swell ->
                    MarineSwellData(
                        swellHeight = swell.height?.meters?.formatOneDecimal(),
                        swellHeightUnits = "m",
                        swellPeriod = swell.period?.seconds?.toString(),
                        swellDirection = swell.direction?.course,
                    )
                },
                wind = marine.wind?.let { toWindData(Pair(it, settings)) },
                pressure = marine.levelPressure?.let {
                    // Sea-level pressure is rounded to the nearest integer, so 1013.5 becomes
                    // 1014; a null value stays null inside a present PressureData.
                    PressureData(value = it.value?.roundToInt())
                },
                temperature = marine.waterTemperature?.let {
                    // Unlike selectTemperature, this checks for exactly "celsius": any other unit
                    // string picks the Fahrenheit value with the ºF label.
                    val waterTemperature =
                        if(settings.temperatureUnit=="celsius") Pair(  it.celsius, "ºC") else Pair(  it.fahrenheit, "ºF")
                    WaterTemperatureData(
                        temperature = waterTemperature.first,
                        unit = waterTemperature.second
                    )
                }
            )
        }

        /**
         * Copies the total and open counts unchanged and does no check that open does not exceed
         * total.
         */
        fun toSkiData(dataModel: SkiDataEntity): SkiData {
            return SkiData(
                total = dataModel.total,
                numOpen = dataModel.numOpen
            )       }

        /**
         * Each colour subgroup is mapped only when present, so absent difficulty levels stay null
         * and are not zero counts.
         */
        fun toSkiPistesData(dataModel: SkiPistesEntity): SkiPistesData {
            return SkiPistesData(
                total = dataModel.total,
                numOpen = dataModel.numOpen,
                green =  dataModel.green?.let { toSkiData(it) },
                blue =  dataModel.blue?.let { toSkiData(it) },
                black =  dataModel.black?.let { toSkiData(it) },
                red =  dataModel.red?.let { toSkiData(it) },
                special =  dataModel.special?.let { toSkiData(it) },
            )       }

        /**
         * Thickness, min and max are dereferenced directly, so this mapping needs a thickness
         * block with both bounds on every snow entity.
         */
        fun toSnowData(dataModel: SkiSnowEntity): SnowData {
            return SnowData(
                type= dataModel.type,
                typeText= dataModel.typeText,
                minThickness= dataModel.thickness.min.value,
                maxThickness= dataModel.thickness.max.value,
            )
        }

        /**
         * Activities and sectors keep their name and open flag and are copied into new ArrayLists;
         * a missing list stays null, not empty.
         */
        fun toSkiExtraData(dataModel: SkiExtraEntity): SkiExtraData {
            return SkiExtraData(
                activities = dataModel.activities?.map { SkiExtraInfoData(it.name, it.isOpened) }?.let { ArrayList(it) },
                sectors = dataModel.sectors?.map { SkiExtraInfoData(it.name, it.isOpened) }?.let { ArrayList(it) }
            )
        }

        /**
         * Opening and closing dates go through LocalDate.parse, which accepts only ISO yyyy-MM-dd
         * text and throws DateTimeParseException on any other form. A null date gives null.
         */
        fun toSkiInfoStation(dataModel: SkiStationEntity): SkiInfoStation {
            return SkiInfoStation(
                name= dataModel.name,
                area = dataModel.area,
                type= dataModel.type,
                typeId= dataModel.typeId,
                isOpen= dataModel.isOpen,
                map= dataModel.map,
                // Dates are parsed at the start of the day in the system timezone
                openingDate = dataModel.openingDate?.let { LocalDate.parse(it).atStartOfDay(
                    ZoneId.systemDefault()
                ) },
                closingDate = dataModel.closingDate?.let { LocalDate.parse(it).atStartOfDay(
                    ZoneId.systemDefault()
                ) },
            )       }

    }
}
