package es.zenritec.coretemp.presentation.mapper

import es.zenritec.core.domain.extensions.formatOneDecimal
import es.zenritec.core.domain.extensions.isNotNull
import es.zenritec.core.domain.extensions.isNotNullOrEmpty
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.core.domain.model.BackgroundData
import es.zenritec.core.domain.model.IconData
import es.zenritec.core.domain.model.Precipitation
import es.zenritec.core.domain.model.TemperatureData
import es.zenritec.core.domain.model.WindData
import es.zenritec.core.presentation.model.BackgroundDisplayModel
import es.zenritec.core.presentation.model.CloudinessLevel
import es.zenritec.core.presentation.model.DayTimeLapse
import es.zenritec.coretemp.presentation.model.AirQualityAmericanLevel
import es.zenritec.coretemp.presentation.model.AirQualityEuropeanLevel
import es.zenritec.coretemp.presentation.model.AirQualityLevel
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PrecipitationBarHeight
import es.zenritec.coretemp.presentation.model.customview.PrecipitationDisplayModel
import es.zenritec.coretemp.presentation.model.customview.PrecipitationType
import es.zenritec.coretemp.presentation.model.customview.WindDisplayModel
import es.zenritec.coretemp.presentation.model.display.common.TemperatureDisplayModel
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Abstract base mapper for weather display models.
 *
 * Extends [BaseDisplayMapper] and provides shared static mappers for icons, precipitation,
 * temperature, wind, air-quality and background resolution.
 */
abstract class WeatherBaseDisplayMapper<DomainModel, DisplayModel> : BaseDisplayMapper<DomainModel, DisplayModel>() {


    /**
     * Lookup map that resolves a [DayTimeLapse] + [CloudinessLevel] pair to its background display model.
     */
    private val backgroundMap: Map<Pair<DayTimeLapse, CloudinessLevel>, BackgroundDisplayModel> =
        mapOf(
            (DayTimeLapse.Sunrise to CloudinessLevel.Clear) to BackgroundDisplayModel.ClearSunrise,
            (DayTimeLapse.Sunrise to CloudinessLevel.PartlyCloudy) to BackgroundDisplayModel.PartlyCloudySunrise,
            (DayTimeLapse.Sunrise to CloudinessLevel.Cloudy) to BackgroundDisplayModel.CloudySunrise,
            (DayTimeLapse.Sunrise to CloudinessLevel.Cover) to BackgroundDisplayModel.CoverSds,
            (DayTimeLapse.Day to CloudinessLevel.Clear) to BackgroundDisplayModel.ClearDay,
            (DayTimeLapse.Day to CloudinessLevel.PartlyCloudy) to BackgroundDisplayModel.PartlyCloudyDay,
            (DayTimeLapse.Day to CloudinessLevel.Cloudy) to BackgroundDisplayModel.CloudyDay,
            (DayTimeLapse.Day to CloudinessLevel.Cover) to BackgroundDisplayModel.CoverSds,
            (DayTimeLapse.Sunset to CloudinessLevel.Clear) to BackgroundDisplayModel.ClearSunset,
            (DayTimeLapse.Sunset to CloudinessLevel.PartlyCloudy) to BackgroundDisplayModel.PartlyCloudySunset,
            (DayTimeLapse.Sunset to CloudinessLevel.Cloudy) to BackgroundDisplayModel.CloudySunset,
            (DayTimeLapse.Sunset to CloudinessLevel.Cover) to BackgroundDisplayModel.CoverSds,
            (DayTimeLapse.Night to CloudinessLevel.Clear) to BackgroundDisplayModel.ClearNight,
            (DayTimeLapse.Night to CloudinessLevel.PartlyCloudy) to BackgroundDisplayModel.PartlyCloudyNight,
            (DayTimeLapse.Night to CloudinessLevel.Cloudy) to BackgroundDisplayModel.CloudyNight,
            (DayTimeLapse.Night to CloudinessLevel.Cover) to BackgroundDisplayModel.CoverNight
        )


    companion object {

        /** Selects the lottie icon from a list, falling back to the medium size if no lottie is found */
        fun mapIconPreferringLottie(icons: List<IconData>?): IconDisplayModel? {
            // A lottie icon of any size wins. Otherwise the first medium icon of any type is used.
            // A null list gives null.
            val data = icons?.find { it.type == "lottie" } ?: icons?.find { it.size == "medium" }
            return mapIcon(data)
        }

        /** Maps an [IconData] to an [IconDisplayModel], returns null if input is null */
        fun mapIcon(data: IconData?): IconDisplayModel? {
            return data?.let { IconDisplayModel(it.type, it.size, it.url, it.altText) }
        }

        /** Selects the medium bitmap icon from a list, falling back to any bitmap icon */
        fun mapBitmapIcon(icons: List<IconData>?): IconDisplayModel? {
            // The first medium bitmap wins, then the first bitmap of any size. Non-bitmap icons
            // are never chosen.
            val data = icons?.find { it.type == "bitmap" && it.size == "medium" }
                ?: icons?.find { it.type == "bitmap" }
            return mapIcon(data)
        }

        /** Parses a precipitation type string safely, returning [PrecipitationType.NONE] if unknown */
        fun parsePrecipitationType(type: String?): PrecipitationType {
            // Matching is case-insensitive, because the input is uppercased against enum names.
            // Null or unknown types give NONE.
            return PrecipitationType.values().find { it.name == type?.uppercase() }
                ?: PrecipitationType.NONE
        }

        /** Returns the temperature symbol string for the given unit */
        fun getTemperatureSymbol(unit: String): String {
            // Only the exact string "celsius" gives Celsius. Any other value, including "Celsius",
            // gives Fahrenheit.
            return if (unit == "celsius") "ºC" else "ºF"
        }

        /** Converts a wind speed unit code to a human-readable label (e.g. "kt" to "kn") */
        fun toWindUnitLabel(unit: String?): String {
            // A null or unrecognised unit defaults to km/h.
            return when (unit) {
                "ms" -> "m/s"
                "kt" -> "kn"
                "mph" -> "mph"
                else -> "km/h"
            }
        }

        /**
         * Builds a [PrecipitationDisplayModel] from domain [Precipitation] data.
         * Handles snow/rain formatting, bar height mapping, and snow labels.
         */
        fun mapPrecipitation(data: Precipitation?): PrecipitationDisplayModel {
            val kind = data?.kind
            // A value is shown only when both rain and snow are present. For example, snow 1.2
            // plus rain 0.5 is 1.7. If either is missing, or formatting returns null, the value is
            // "-".
            val value = if (data != null && data.rain.isNotNull() && data.snow.isNotNull())
                (data.snow!! + data.rain!!).formatOneDecimal() ?: "-"
            else
                "-"
            val type = parsePrecipitationType(kind?.type)

            // Snow is labelled in cm and everything else in mm, so a missing amount still reads "-
            // mm".
            val rainTitle = value + " " +
                    (if (type == PrecipitationType.SNOW) "cm" else "mm")
            // The label and the number diverge on missing data: the label reads "-%" while the
            // numeric percent is 0.
            val prob = "${(data?.probability?.toString() ?: "-")}%"
            val probability = data?.probability ?: 0

            val intensityValue = kind?.intensity?.uppercase()
            // Snow NONE, WEAK and SEVERE share the generic heights. Other intensities are looked
            // up as SNOW_<intensity>, so "moderate" becomes SNOW_MODERATE. A null intensity
            // becomes "SNOW_null", matches nothing and gives NONE.
            val snowBar = if (type == PrecipitationType.SNOW) {
                when (intensityValue) {
                    "NONE" -> PrecipitationBarHeight.NONE
                    "WEAK" -> PrecipitationBarHeight.WEAK
                    "SEVERE" -> PrecipitationBarHeight.SEVERE
                    else -> PrecipitationBarHeight.values().find {
                        it.name == "${PrecipitationType.SNOW}_$intensityValue"
                    } ?: PrecipitationBarHeight.NONE
                }
            } else {
                // Non-snow types match the intensity name directly after uppercasing. An unmatched
                // or null intensity gives NONE.
                PrecipitationBarHeight.values().find { it.name == intensityValue }
                    ?: PrecipitationBarHeight.NONE
            }
            return PrecipitationDisplayModel(
                text = rainTitle,
                prob = prob,
                probPercent = probability,
                type = type,
                intensity = snowBar,
                altText = kind?.text ?: "-"
            )
        }

        /**
         * Maps an air quality level index and status string to a sealed [AirQualityLevel],
         * using the European or the American scale.
         */
        fun toAirQualityLevel(index: Int, status: String, isEuropean: Boolean): AirQualityLevel {
            // Status matching is case-sensitive, and any unlisted status maps to the worst level
            // of the chosen scale. Only the European levels carry the index.
            return if (isEuropean) {
                when (status) {
                    "GOOD" -> AirQualityEuropeanLevel.Good(index)
                    "MODERATE" -> AirQualityEuropeanLevel.Reasonably(index)
                    "UNHEALTHY_FOR_SENSITIVE_GROUPS" -> AirQualityEuropeanLevel.Regular(index)
                    "UNHEALTHY" -> AirQualityEuropeanLevel.Unfavorable(index)
                    "VERY_UNHEALTHY" -> AirQualityEuropeanLevel.VeryUnfavorable(index)
                    else -> AirQualityEuropeanLevel.ExtremelyUnfavorable(index)
                }
            } else {
                when (status) {
                    "GOOD" -> AirQualityAmericanLevel.Good
                    "MODERATE" -> AirQualityAmericanLevel.Moderate
                    "UNHEALTHY_FOR_SENSITIVE_GROUPS" -> AirQualityAmericanLevel.Low
                    "UNHEALTHY" -> AirQualityAmericanLevel.Bad
                    "VERY_UNHEALTHY" -> AirQualityAmericanLevel.VeryBad
                    else -> AirQualityAmericanLevel.Risky
                }
            }
        }

        /**
         * Builds a [TemperatureDisplayModel] from domain [TemperatureData].
         * Maps temperature, max, min and feels-like values into formatted strings.
         */
        fun mapTemperature(temperature: TemperatureData?): TemperatureDisplayModel {
            // Each missing value is shown as "-" rather than "null".
            val temp = temperature?.temperature?.toString() ?: "-"
            val tempMax = temperature?.maxTemperature?.toString() ?: "-"
            val tempMin = temperature?.minTemperature?.toString() ?: "-"
            val feelsLike = temperature?.feelsLike?.toString() ?: "-"

            return TemperatureDisplayModel(
                temp,
                tempMin,
                tempMax,
                feelsLike,
                "º"
            )
        }

        /**
         * Builds a [WindDisplayModel] from domain [WindData].
         * Parses wind direction string and formats speed values.
         */
        fun mapWind(wind: WindData?): WindDisplayModel {

             // Null wind yields a null direction. A null direction string is passed as empty.
             val windDirection = wind?.let {
                WindDisplayModel.parseDirection(it.direction.orEmpty())
            }
            val windSpeed = wind?.speed ?: "-"
            val unit = toWindUnitLabel(wind?.unit)

            return WindDisplayModel(
                direction = windDirection,
                title = windSpeed,
                units = unit
            )
        }

    }

    /**
     * Maps a background data model to a [BackgroundDisplayModel].
     *
     * Resolution strategy:
     * 1. Sand, dust, haze or blizzard ambients — use the special backgrounds.
     * 2. Permanent day or night — use API values directly.
     * 3. Otherwise — compute the [DayTimeLapse] from the zoned current time vs. sunrise/sunset ranges.
     * 4. Fallback to clear day when the time zone or time are missing.
     *
     */
    protected fun mapBackground(background: BackgroundData?, cloudCover: Int?): BackgroundDisplayModel {
        // Cutoffs are exclusive upper bounds: 29 is Clear, 30 is PartlyCloudy, 94 is Cloudy, and
        // 95 or more is Cover. A missing cover counts as Clear.
        val cloudinessLevel = when {
            cloudCover == null -> CloudinessLevel.Clear
            cloudCover < 30 -> CloudinessLevel.Clear
            cloudCover < 70 -> CloudinessLevel.PartlyCloudy
            cloudCover < 95 -> CloudinessLevel.Cloudy
            else -> CloudinessLevel.Cover
        }

        val ambient = background?.ambient
        // Sand, dust, haze and blizzard ambients are checked first, so they override both the
        // permanent-day/night and the time-based backgrounds.
        return when {
            (ambient == "sand" || ambient == "dust" || ambient == "haze") -> BackgroundDisplayModel.Special1
            (ambient == "blizzard") -> BackgroundDisplayModel.Special2
            // Permanent day picks the Sunrise row and permanent night picks the Sunset row. When
            // only permanentNight is true and permanentDay is null, the Sunset row is used.
            background?.permanentDay == true || background?.permanentNight == true -> //Mapeo background permanente.
                backgroundMap[
                    when (background.permanentDay) {
                        true -> DayTimeLapse.Sunrise to cloudinessLevel
                        false, null -> DayTimeLapse.Sunset to cloudinessLevel
                    }] ?: BackgroundDisplayModel.ClearDay
            else -> {
                //Obtenemos la hora zonificada para saber el fondo.
                if (background?.timeZone.isNotNullOrEmpty()) {
                    // The catch covers a null time from the double bang below. An unknown zone ID
                    // does not throw, because TimeZone.getTimeZone falls back to GMT.
                    try {
                        val formatter = SimpleDateFormat("HH:mm", DateHelper.locale).apply {
                            timeZone = TimeZone.getTimeZone(background!!.timeZone!!)
                        }
                        // Only hours and minutes survive, so the comparison ignores the date and
                        // uses the time of day in the location's zone.
                        val currentTimeZoneTime = formatter.format(background!!.time!!)
                        resolveBackgroundForTime(
                            currentTime = currentTimeZoneTime,
                            data = background,
                            cloudinessLevel = cloudinessLevel
                        )
                    } catch (_: Exception) {
                        // Fallback seguro si no hay timeZone o time
                        BackgroundDisplayModel.ClearDay
                    }
                } else {
                    BackgroundDisplayModel.ClearDay
                }
            }
        }
    }

    /**
     * Resolves the correct background display model based on the current time lapse and cloudiness level.
     * Parses sunrise/sunset range strings into [java.util.Date] and determines [DayTimeLapse] via
     * [DateHelper.isTimeBefore].
     * Falls back to day when sunrise/sunset data or the current time is missing, or to night if the
     * current time does not match any range (post-sunset).
     */
    private fun resolveBackgroundForTime(
        currentTime: String,
        data: BackgroundData,
        cloudinessLevel: CloudinessLevel
    ): BackgroundDisplayModel {
        // Usamos el rango de sunrise y sunset que ya existe
        val sunriseRange = data.sunriseRange
        val sunsetRange = data.sunsetRange

        // Missing sunrise or sunset ranges fall back to Day.
        val timeLapse = if (sunriseRange != null && sunsetRange != null) {
            // Convertimos todo a Date para facilitar la comparación
            val currentTimeObj = DateHelper.parseTime(currentTime)
            val sunriseStart = DateHelper.parseTime(sunriseRange.first.toString())
            val sunriseEnd = DateHelper.parseTime(sunriseRange.second.toString())
            val sunsetStart = DateHelper.parseTime(sunsetRange.first.toString())
            val sunsetEnd = DateHelper.parseTime(sunsetRange.second.toString())

            val values = listOfNotNull(sunriseStart, sunriseEnd, sunsetStart, sunsetEnd)

            // The four-value check keeps list positions 0 to 3 equal to sunriseStart, sunriseEnd,
            // sunsetStart and sunsetEnd. If any were null, listOfNotNull would shift the indices.
            // Any failed parse falls back to Day.
            if (values.size == 4 && currentTimeObj != null) {
                // The first boundary the current time is still before wins, so the branches assume
                // ascending cutoffs. For example, with sunrise 07:00–07:40 and sunset 20:10–20:50,
                // a time of 07:10 gives Sunrise, 12:00 gives Day and 21:00 gives Night.
                when {
                    DateHelper.isTimeBefore(currentTimeObj, values.getOrNull(0)) -> DayTimeLapse.Night //Madrugada previa al amanecer (antes de sunriseStart)
                    DateHelper.isTimeBefore(currentTimeObj, values.getOrNull(1)) -> DayTimeLapse.Sunrise // entre sunriseStart y sunriseEnd
                    DateHelper.isTimeBefore(currentTimeObj, values.getOrNull(2)) -> DayTimeLapse.Day // entre sunriseEnd y sunsetStart
                    DateHelper.isTimeBefore(currentTimeObj, values.getOrNull(3)) -> DayTimeLapse.Sunset // entre sunsetStart y sunsetEnd
                    else -> DayTimeLapse.Night // despues de sunsetEnd (noche)
                }
            } else {
                DayTimeLapse.Day
            }
        } else {
            DayTimeLapse.Day
        }

        // A pair absent from backgroundMap falls back to ClearDay.
        return backgroundMap[timeLapse to cloudinessLevel] ?: BackgroundDisplayModel.ClearDay

    }
}
