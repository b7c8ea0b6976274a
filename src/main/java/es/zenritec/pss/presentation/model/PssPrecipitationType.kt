package es.zenritec.pss.presentation.model

import com.clima.weatherapp.R

/**
 * Precipitation kind shown under the rain graph for the selected bar.
 */
enum class PssPrecipitationType(val iconRes: Int, val textRes: Int?) {
    NONE(R.drawable.icon_line_umbrella_no, R.string.pss_precipitation_none),
    RAIN(R.drawable.icon_line_rain, R.string.main_legend_rain),
    SNOW(R.drawable.icon_line_snow, R.string.main_legend_snow),
    MIXED(R.drawable.icon_micro_snow_drop, R.string.main_legend_sleet),
    NODATA(R.drawable.icon_line_umbrella, null),
}
