package es.zenritec.pss.presentation.model

import androidx.compose.ui.graphics.Color
import com.clima.weatherapp.R

/**
 * Kind of a bar of the rain graph: its colour, and the two words of its legend label (none when
 * the kind has no legend entry).
 */
enum class PssChartItemType(
    val color: Color,
    val labelStartRes: Int?,
    val labelEndRes: Int?,
) {
    RAIN(Color(0xFF4AA3DF), R.string.main_legend_rain, R.string.pss_legend_precipitation),
    SNOW(Color(0xFFB5C7D3), R.string.main_legend_snow, R.string.pss_legend_precipitation),
    MIXED(Color(0xFF8E7CC3), R.string.main_legend_sleet, R.string.pss_legend_precipitation),
    ROUNDED(Color(0xFF4AA3DF), null, null),
    NONE(Color.Transparent, null, null),
}
