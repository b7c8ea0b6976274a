/*
 * Defines the six bands of a US-style air-quality index. Each band is a singleton that forwards
 * its id, its title and description strings, its background and text colors, an info string, a
 * numeric level from 0 to 5 and a value range to AirQualityLevel. The ranges run in ascending
 * level order from 0 to 500 and meet without gaps for whole numbers; readings above 500 match no
 * band.
 */
package es.zenritec.coretemp.presentation.model

import androidx.compose.ui.graphics.Color
import com.clima.weatherapp.R
import es.zenritec.core.presentation.theme.AirQualityGood
import es.zenritec.core.presentation.theme.AirQualityHazardous
import es.zenritec.core.presentation.theme.AirQualityHighRiskText
import es.zenritec.core.presentation.theme.AirQualityLowRiskText
import es.zenritec.core.presentation.theme.AirQualityModerate
import es.zenritec.core.presentation.theme.AirQualityUnhealthy
import es.zenritec.core.presentation.theme.AirQualityUnhealthySensitive
import es.zenritec.core.presentation.theme.AirQualityVeryUnhealthy

/**
 * Arguments are forwarded in order, and several are plain Ints, so swapping, say, warningLevel and
 * airQualityLevel would still compile.
 */
sealed class AirQualityAmericanLevel(
    id: String,
    title: Int,
    bgColor: Color,
    textColor: Color,
    description: Int?,
    warningLevel: Int,
    airQualityLevel: Int,
    minValue: Int,
    maxValue: Int
) : AirQualityLevel(
    id,
    title,
    bgColor,
    textColor,
    description,
    warningLevel,
    airQualityLevel,
    minValue,
    maxValue,
) {
    /**
     * warningLevel receives a string resource id (the per-level info text), while airQualityLevel
     * is the 0-based band number.
     */
    data object Good : AirQualityAmericanLevel(
        "GOOD",
        R.string.pollution_level_good,
        AirQualityGood,
        AirQualityLowRiskText,
        R.string.pollution_level_good_desc,
        R.string.pollution_info_level0,
        0,
        0,
        50
    )

    data object Moderate : AirQualityAmericanLevel(
        "MODERATE",
        R.string.pollution_level_moderate,
        AirQualityModerate,
        AirQualityLowRiskText,
        R.string.pollution_level_moderate_desc,
        R.string.pollution_info_level1,
        1,
        51,
        100
    )

    /**
     * Covers 101–150 for sensitive groups and shares its title with Bad; only the description and
     * background color tell them apart.
     */
    data object Low : AirQualityAmericanLevel(
        "UNHEALTHY_FOR_SENSITIVE_GROUPS",
        R.string.pollution_level_not_healthy,
        AirQualityUnhealthySensitive,
        AirQualityHighRiskText,
        R.string.pollution_level_not_healthy_sensitive_desc,
        R.string.pollution_info_level2,
        2,
        101,
        150
    )

    /**
     * Low, Bad, VeryBad and Risky all use the high-risk text color, while Good and Moderate use
     * the low-risk one.
     */
    data object Bad : AirQualityAmericanLevel(
        "UNHEALTHY",
        R.string.pollution_level_not_healthy,
        AirQualityUnhealthy,
        AirQualityHighRiskText,
        R.string.pollution_level_not_healthy_desc,
        R.string.pollution_info_level3,
        3,
        151,
        200
    )

    data object VeryBad : AirQualityAmericanLevel(
        "VERY_UNHEALTHY",
        R.string.pollution_level_not_healthy_at_all,
        AirQualityVeryUnhealthy,
        AirQualityHighRiskText,
        R.string.pollution_level_not_healthy_at_all_desc,
        R.string.pollution_info_level4,
        4,
        201,
        300
    )

    data object Risky : AirQualityAmericanLevel(
        "HAZARDOUS",
        R.string.pollution_level_dangerous,
        AirQualityHazardous,
        AirQualityHighRiskText,
        R.string.pollution_level_dangerous_desc,
        R.string.pollution_info_level5,
        5,
        301,
        500
    )
}
