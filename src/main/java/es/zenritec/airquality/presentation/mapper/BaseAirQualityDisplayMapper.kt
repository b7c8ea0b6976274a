/*
 * Maps air quality domain data to display models for summaries, pollutants and advice. The summary
 * and pollutant paths go through buildSummaryDisplayModel, which gets the status from
 * WeatherBaseDisplayMapper.toAirQualityLevel and picks the chart maximum. toPollutantDisplayModel
 * then places the value within the range of its level. Pollutant names are reduced to upper-case
 * letters and digits before they select a European type or a chart limit.
 */
package es.zenritec.airquality.presentation.mapper

import es.zenritec.airquality.domain.model.AirQualityDailyPollutant
import es.zenritec.airquality.domain.model.AirQualityNormative
import es.zenritec.airquality.domain.model.AirQualitySummary
import es.zenritec.airquality.presentation.model.AirQualityAdviceDisplayModel
import es.zenritec.airquality.presentation.model.AirQualityHealthType
import es.zenritec.airquality.presentation.model.AirQualityPollutantDisplayModel
import es.zenritec.airquality.presentation.model.AirQualitySummaryDisplayModel
import es.zenritec.airquality.presentation.model.AmericanPollutantType
import es.zenritec.airquality.presentation.model.BaseAirQualityPollutantType
import es.zenritec.airquality.presentation.model.EuropeanPollutantType
import es.zenritec.coretemp.presentation.mapper.WeatherBaseDisplayMapper
import es.zenritec.coretemp.presentation.model.customview.IconDisplayModel
import java.util.Locale

abstract class BaseAirQualityDisplayMapper<DataModel : Any, DomainModel : Any> : WeatherBaseDisplayMapper<DataModel, DomainModel>() {

    fun toPollutantDisplayModel(
        pollutant: AirQualityDailyPollutant,
        isEuropean: Boolean
    ): AirQualityPollutantDisplayModel {
        // Only the European scale has per-pollutant types, and unrecognised names fall back to the
        // generic American type.
        val type: BaseAirQualityPollutantType = if (isEuropean) {
            toPollutantType(pollutant.name)
        } else {
            AmericanPollutantType.Generic
        }
        // The European maximum is the maxRange of the type's first level; EPA is always 500.
        val maxRange = if (isEuropean) {
            type.levels.first().maxRange
        } else {
            500
        }
        // A null aqi leaves both the summary and percentInLevel null. Example: a matching level
        // spanning 50 to 100 with a value of 75 gives 0.5. If no level id equals the status id,
        // the result is null.
        val aqiDisplayModel = pollutant.aqi?.let {
            buildSummaryDisplayModel(
                aqi = it,
                isEuropean = isEuropean,
                maxRange = maxRange,
                pollutantName = pollutant.name,
                ignoreAqi = false
            )
        }
        // Position of the value inside the range of its level
        val progress = aqiDisplayModel?.let { model ->
            type.levels.find { lvl ->
                model.status.id == lvl.id
            }?.let { level ->
                (model.value - level.minRange).toFloat() / (level.maxRange - level.minRange).toFloat()
            }
        }

        // A missing measurement shows as "-". maxValue is the range chosen above, while
        // aqi.maxChartValue comes from buildSummaryDisplayModel.
        return AirQualityPollutantDisplayModel(
            name = pollutant.name,
            text = pollutant.text,
            measurement = pollutant.measurement?.toString() ?: "-",
            units = pollutant.units,
            legend = type,
            percentInLevel = progress,
            aqi = aqiDisplayModel,
            maxValue = maxRange
        )
    }

    /**
     * Station and region levels arrive normalised ("unhealthy-for-sensitive-groups" becomes
     * "UNHEALTHY_FOR_SENSITIVE_GROUPS"), on the same scale as [WeatherBaseDisplayMapper.toAirQualityLevel].
     */
    protected fun String?.toHealthType(): AirQualityHealthType = when (this) {
        "GOOD" -> AirQualityHealthType.Good
        "MODERATE" -> AirQualityHealthType.Moderate
        "UNHEALTHY_FOR_SENSITIVE_GROUPS" -> AirQualityHealthType.Low
        "UNHEALTHY" -> AirQualityHealthType.Bad
        "VERY_UNHEALTHY" -> AirQualityHealthType.VeryBad
        "HAZARDOUS" -> AirQualityHealthType.Risky
        else -> AirQualityHealthType.NoInfo
    }

    companion object {
        fun buildSummaryDisplayModel(
            aqi: AirQualitySummary,
            isEuropean: Boolean,
            maxRange: Int = 500,
            pollutantName: String? = null,
            ignoreAqi : Boolean = false
        ): AirQualitySummaryDisplayModel {
            val value = aqi.value

            // The status depends on both the numeric value and the raw status text, on the scale
            // that isEuropean selects.
            val status = WeatherBaseDisplayMapper.toAirQualityLevel(value, aqi.status, isEuropean)

            // European with a pollutant name uses toLimit, unless ignoreAqi forces 400. EPA is
            // always 500. Without a name, the maximum is 400 for European and 500 for EPA.
            val maxValue = if (pollutantName != null) {
                if (isEuropean) {
                    if (ignoreAqi) 400 else toLimit(pollutantName)
                } else {
                    500
                }
            } else if (isEuropean) {
                400
            } else {
                500
            }

            return AirQualitySummaryDisplayModel(
                value = value,
                status = status,
                maxChartValue = maxValue
            )
        }

        /**
         * The second item of the pair is the isEuropean flag. Returns null when there is no
         * normative or no advice list. Every advice takes its text and background colours from the
         * one level of the normative's aqi, and uses only its first icon URL, if there is one.
         */
        fun advicesDisplayModel(normative: Pair<AirQualityNormative?, Boolean>) =
            normative.first?.advices?.map { advice ->
                val level = WeatherBaseDisplayMapper.toAirQualityLevel(normative.first!!.aqi.value, normative.first!!.aqi.status, normative.second)
                AirQualityAdviceDisplayModel(
                    title = advice.title,
                    description = advice.text,
                    iconColor = level.textColors,
                    background = level.color,
                    icon = advice.icons?.firstOrNull()?.let { IconDisplayModel(url = it, altText = advice.title) }

                )
            }

        /**
         * The name is upper-cased with Locale.ROOT and stripped of everything but A-Z and digits,
         * so "PM2.5" and "pm25" both become "PM25" with limit 200. Unknown names get 300.
         */
        fun toLimit(name: String): Int =
            when (name.uppercase(Locale.ROOT).replace(Regex("[^A-Z0-9]"), "")) {
                "O3" -> 400
                "NO2" -> 400
                "SO2" -> 400
                "PM10", "PM25" -> 200
                else -> 300
            }

        /**
         * Uses the same normalisation as toLimit; any name outside the five European pollutants
         * maps to the generic American type.
         */
        fun toPollutantType(name: String): BaseAirQualityPollutantType =
            when (name.uppercase(Locale.ROOT).replace(Regex("[^A-Z0-9]"), "")) {
                "O3" -> EuropeanPollutantType.O3
                "NO2" -> EuropeanPollutantType.NO2
                "SO2" -> EuropeanPollutantType.SO2
                "PM10" -> EuropeanPollutantType.PM10
                "PM25" -> EuropeanPollutantType.PM25
                else -> AmericanPollutantType.Generic
            }
    }

}
