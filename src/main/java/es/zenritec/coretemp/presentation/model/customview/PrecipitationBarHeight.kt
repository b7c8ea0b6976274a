package es.zenritec.coretemp.presentation.model.customview

import com.clima.weatherapp.R

/**
 * The intensity of precipitation that a bar shows, matched by name against the forecast's
 * intensity; snow uses the SNOW_ names except for none, weak and severe.
 */
enum class PrecipitationBarHeight {
    NONE,
    WEAK,
    MODERATE,
    STRONG,
    SEVERE,
    SNOW_MODERATE,
    SNOW_STRONG;

    /** The height of the bar that the meteogram's hour items draw for this intensity. */
    val dimenRes: Int
        get() = when (this) {
            NONE -> R.dimen.precipitation_bar_none
            WEAK -> R.dimen.precipitation_bar_weak
            MODERATE, SNOW_MODERATE -> R.dimen.precipitation_bar_moderate
            STRONG, SNOW_STRONG -> R.dimen.precipitation_bar_strong
            SEVERE -> R.dimen.precipitation_bar_severe
        }
}
