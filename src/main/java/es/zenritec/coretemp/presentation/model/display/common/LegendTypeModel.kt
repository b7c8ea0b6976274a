package es.zenritec.coretemp.presentation.model.display.common

import androidx.annotation.StringRes
import com.clima.weatherapp.R

/**
 * The legend scales a legend sheet can show, with the sheet's title and optional subtitle; a box
 * names one by its constant's name.
 */
enum class LegendTypeModel(@StringRes val titleRes: Int, @StringRes val subtitleRes: Int? = null) {
    SCALE_ICON(R.string.legend_scale_icon_title),
    SCALE_TEMPERATURE(R.string.legend_scale_temperature_title),
    SCALE_WIND(R.string.maps_legend_wind_title),
    SCALE_UV(R.string.legend_scale_uv_title),
    SCALE_ALLERGY(R.string.legend_scale_allergy_title),
    SCALE_POLLEN(R.string.legend_scale_pollen_title, R.string.pollen_legend_subtitle),
    SCALE_POLLUTION(R.string.pollution_legend_title),
    SCALE_SKI(R.string.legend_scale_ski_title)
}
