/*
 * Chooses a legend type from a triple: a legend key, a flag selecting the European air-quality
 * scale, and a flag marking an old warning version. The companion holds the mapping, so it can be
 * called without an injected instance. The instance method only delegates to it.
 */
package es.zenritec.coretemp.presentation.mapper

import es.zenritec.coretemp.presentation.model.AirQualityAmericanLevel
import es.zenritec.coretemp.presentation.model.AirQualityEuropeanLevel
import es.zenritec.coretemp.presentation.model.display.common.LegendType

import javax.inject.Inject

class LegendDisplayMapper @Inject constructor() :
    BaseDisplayMapper<Triple<String?, Boolean, Boolean>, LegendType>() {
    companion object {
        /**
         * Keys must match exactly and case-sensitively; a null or unlisted key yields Unknown.
         * Only the warning and air-quality branches read the flags.
         */
        fun toLegendType(domainModel: Triple<String?, Boolean, Boolean>): LegendType =
            when (domainModel.first) {
                "meteogram" -> {
                    LegendType.Meteogram
                }

                "rain_graph" -> {
                    LegendType.RainGraph
                }

                "flu" -> {
                    LegendType.Flu
                }

                "waveheight" -> {
                    LegendType.Wave
                }

                "warning" -> {
                    // The third flag is read only here, to mark an old warning version.
                    LegendType.Warning(isOldVersion = domainModel.third)
                }

                "air_quality" -> {
                    // For ("air_quality", true, _) the list holds the six European levels from
                    // Good to ExtremelyUnfavorable, each newly constructed. False gives the six
                    // American levels from Good to Risky, referenced directly. Both are listed in
                    // the order shown.
                    val airQualityDataList = domainModel.second.let { isEuropean ->
                        if (isEuropean) {
                            listOf(
                                AirQualityEuropeanLevel.Good(),
                                AirQualityEuropeanLevel.Reasonably(),
                                AirQualityEuropeanLevel.Regular(),
                                AirQualityEuropeanLevel.Unfavorable(),
                                AirQualityEuropeanLevel.VeryUnfavorable(),
                                AirQualityEuropeanLevel.ExtremelyUnfavorable(),
                            )
                        } else {
                            listOf(
                                AirQualityAmericanLevel.Good,
                                AirQualityAmericanLevel.Moderate,
                                AirQualityAmericanLevel.Low,
                                AirQualityAmericanLevel.Bad,
                                AirQualityAmericanLevel.VeryBad,
                                AirQualityAmericanLevel.Risky,
                            )
                        }
                    }

                    // The same second flag is stored alongside the list, so the two always agree.
                    LegendType.AirQuality(
                        airQualityList = airQualityDataList,
                        isEuropean = domainModel.second,
                    )
                }

                "seatemp" -> {
                    LegendType.Sea
                }

                "seawind" -> {
                    LegendType.Wind
                }

                else -> {
                    LegendType.Unknown
                }
            }
    }

    override fun toDisplayModel(domainModel: Triple<String?, Boolean, Boolean>): LegendType =
        toLegendType(domainModel)
}
