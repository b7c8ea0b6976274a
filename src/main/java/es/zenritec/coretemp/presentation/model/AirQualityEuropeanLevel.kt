/*
 * Defines the six European air-quality levels as subclasses. Each subclass fixes an id, title,
 * description and info string resources, a background and text colour, and an order from 0 to 5,
 * then passes them to AirQualityLevel. Only the numeric range is left to the caller, and it
 * defaults to 0..500 for every level. Levels 0 to 2 use AirQualityLowLevelText as their text
 * colour, and levels 3 to 5 use AirQualityHighLevelText.
 */
package es.zenritec.coretemp.presentation.model

import androidx.compose.ui.graphics.Color
import com.clima.weatherapp.R
import es.zenritec.core.presentation.theme.AirQualityExtremelyUnfavorable
import es.zenritec.core.presentation.theme.AirQualityGood
import es.zenritec.core.presentation.theme.AirQualityHighLevelText
import es.zenritec.core.presentation.theme.AirQualityLowLevelText
import es.zenritec.core.presentation.theme.AirQualityReasonablyGood
import es.zenritec.core.presentation.theme.AirQualityRegular
import es.zenritec.core.presentation.theme.AirQualityUnfavorable
import es.zenritec.core.presentation.theme.AirQualityVeryUnfavorable

/**
 * Maps its parameters onto AirQualityLevel under new names, so levelIndex2 becomes order and
 * textColor becomes textColors. Every subclass supplies a non-null descriptionResId.
 */
abstract class AirQualityEuropeanLevel(
    id: String,
    titleResourceId: Int,
    color: Color,
    textColor: Color,
    descriptionResId: Int?,
    infoResourceId: Int,
    levelIndex2: Int,
    minRange: Int,
    maxRange: Int
) : AirQualityLevel(
    id = id,
    titleResId = titleResourceId,
    color = color,
    textColors = textColor,
    descResourceId = descriptionResId,
    infoResourceId = infoResourceId,
    order = levelIndex2,
    minRange = minRange,
    maxRange = maxRange
) {
    /**
     * Order 4. Because this is a data class, equals, hashCode and copy look only at minRange and
     * maxRange. Two instances with the same range are equal, while levels of different classes are
     * never equal.
     */
    data class VeryUnfavorable(
        override val minRange: Int = 0,
        override val maxRange: Int = 500
    ) : AirQualityEuropeanLevel(
        id = "VERY_UNHEALTHY",
        titleResourceId = R.string.pollution_eu_level_very_unfavorable,
        color = AirQualityVeryUnfavorable,
        textColor = AirQualityHighLevelText,
        descriptionResId = R.string.pollution_eu_level_very_unfavorable_desc,
        infoResourceId = R.string.pollution_info_level4,
        levelIndex2 = 4,
        minRange = minRange,
        maxRange = maxRange,
    )

    /**
     * Highest order, 5, so an ascending sort by order puts this level last.
     */
    data class ExtremelyUnfavorable(
        override val minRange: Int = 0,
        override val maxRange: Int = 500
    ) : AirQualityEuropeanLevel(
        id = "HAZARDOUS",
        titleResourceId = R.string.pollution_eu_level_extremely_unfavorable,
        color = AirQualityExtremelyUnfavorable,
        textColor = AirQualityHighLevelText,
        descriptionResId = R.string.pollution_eu_level_extremely_unfavorable_desc,
        infoResourceId = R.string.pollution_info_level5,
        levelIndex2 = 5,
        minRange = minRange,
        maxRange = maxRange,
    )

    /**
     * Order 3, the lowest order that uses AirQualityHighLevelText.
     */
    data class Unfavorable(
        override val minRange: Int = 0,
        override val maxRange: Int = 500
    ) : AirQualityEuropeanLevel(
        id = "UNHEALTHY",
        titleResourceId = R.string.pollution_eu_level_unfavorable,
        color = AirQualityUnfavorable,
        textColor = AirQualityHighLevelText,
        descriptionResId = R.string.pollution_eu_level_unfavorable_desc,
        infoResourceId = R.string.pollution_info_level3,
        levelIndex2 = 3,
        minRange = minRange,
        maxRange = maxRange,
    )

    /**
     * Order 2. Its id is UNHEALTHY_FOR_SENSITIVE_GROUPS rather than the class name, so code that
     * matches levels by id must use that string.
     */
    data class Regular(
        override val minRange: Int = 0,
        override val maxRange: Int = 500
    ) : AirQualityEuropeanLevel(
        id = "UNHEALTHY_FOR_SENSITIVE_GROUPS",
        titleResourceId = R.string.pollution_eu_level_regular,
        color = AirQualityRegular,
        textColor = AirQualityLowLevelText,
        descriptionResId = R.string.pollution_eu_level_regular_desc,
        infoResourceId = R.string.pollution_info_level2,
        levelIndex2 = 2,
        minRange = minRange,
        maxRange = maxRange,
    )

    /**
     * Order 1 with id MODERATE. Because minRange and maxRange are declared as override val,
     * reading them through AirQualityLevel returns the values given here.
     */
    data class Reasonably(
        override val minRange: Int = 0,
        override val maxRange: Int = 500
    ) : AirQualityEuropeanLevel(
        id = "MODERATE",
        titleResourceId = R.string.pollution_eu_level_reasonably_good,
        color = AirQualityReasonablyGood,
        textColor = AirQualityLowLevelText,
        descriptionResId = R.string.pollution_eu_level_reasonably_good_desc,
        infoResourceId = R.string.pollution_info_level1,
        levelIndex2 = 1,

        minRange = minRange,
        maxRange = maxRange,
    )

    /**
     * Lowest order, 0, and the only level whose infoResourceId is pollution_info_level0.
     */
    data class Good(
        override val minRange: Int = 0,
        override val maxRange: Int = 500
    ) : AirQualityEuropeanLevel(
        id = "GOOD",
        titleResourceId = R.string.pollution_eu_level_good,
        color = AirQualityGood,
        textColor = AirQualityLowLevelText,
        descriptionResId = R.string.pollution_eu_level_good_desc,
        infoResourceId = R.string.pollution_info_level0,
        levelIndex2 = 0,
        minRange = 0,
        maxRange = maxRange,
    )
}
