package es.zenritec.coretemp.presentation.model.customview

import com.clima.weatherapp.R

/**
 * The kind of precipitation, matched by name (upper case) against the forecast's type. Mappers
 * rely on this order: none, rain, rain and snow, snow.
 */
enum class PrecipitationType {
    NONE,
    RAIN,
    RAIN_SNOW,
    SNOW;

    /** The icon of the kind, as the precipitation items of the forecast draw it. */
    val iconRes: Int
        get() = when (this) {
            NONE -> R.drawable.icon_line_umbrella_no
            RAIN -> R.drawable.icon_line_umbrella
            RAIN_SNOW -> R.drawable.icon_micro_snow_drop
            SNOW -> R.drawable.icon_micro_snow
        }
}
