package es.zenritec.coretemp.presentation.model.customview

import androidx.annotation.DrawableRes
import com.clima.weatherapp.R

/**
 * The kind of precipitation, matched by name (upper case) against the forecast's type. Mappers
 * rely on this order: none, rain, rain and snow, snow. Each has the icon it is drawn with.
 */
enum class PrecipitationType(@DrawableRes val iconRes: Int) {
    NONE(R.drawable.icon_line_drop),
    RAIN(R.drawable.icon_line_rain),
    RAIN_SNOW(R.drawable.icon_micro_snow_drop),
    SNOW(R.drawable.icon_line_snow)
}
