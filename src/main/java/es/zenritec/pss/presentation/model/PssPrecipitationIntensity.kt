/*
 * Maps each precipitation strength, split into rain levels and snow levels, to an icon and a
 * caption string. Rain entries use the drop icon and snow entries the micro-snow icon. The light,
 * moderate and heavy captions are the same strings for both kinds, so the icon alone tells rain
 * from snow.
 */
package es.zenritec.pss.presentation.model

import com.clima.weatherapp.R

/**
 * Precipitation strength shown under the rain graph for the selected bar.
 */
enum class PssPrecipitationIntensity(val iconRes: Int, val textRes: Int?) {
    NONE(R.drawable.icon_line_drop, R.string.pss_intensity_none),
    LIGHTRAIN(R.drawable.icon_line_drop, R.string.pss_intensity_light),
    MODERATERAIN(R.drawable.icon_line_drop, R.string.pss_intensity_moderate),
    HEAVYRAIN(R.drawable.icon_line_drop, R.string.pss_intensity_heavy),
    VERYHEAVYRAIN(R.drawable.icon_line_drop, R.string.pss_intensity_very_heavy),
    TORRENTIALRAIN(R.drawable.icon_line_drop, R.string.pss_intensity_torrential),
    LIGHTSNOW(R.drawable.icon_micro_snow, R.string.pss_intensity_light),
    MODERATESNOW(R.drawable.icon_micro_snow, R.string.pss_intensity_moderate),
    HEAVYSNOW(R.drawable.icon_micro_snow, R.string.pss_intensity_heavy),
    /**
     * NODATA is the only entry with a null textRes, so code that shows the caption must handle a
     * missing string.
     */
    NODATA(R.drawable.icon_line_drop, null),
}
