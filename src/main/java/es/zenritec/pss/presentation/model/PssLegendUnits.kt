package es.zenritec.pss.presentation.model

import com.clima.weatherapp.R

/**
 * Unit shown above a vertical axis of the rain graph.
 */
enum class PssLegendUnits(val resId: Int) {
    RAIN(R.string.pss_legend_units_rain),
    SNOW(R.string.pss_legend_units_snow),
}
