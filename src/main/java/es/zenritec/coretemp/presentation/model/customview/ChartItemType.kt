/*
 * Maps each chart series to its label string and its colours, so that drawing code can look them
 * up from the series type alone.
 */
package es.zenritec.coretemp.presentation.model.customview

import androidx.compose.ui.graphics.Color
import com.clima.weatherapp.R
import es.zenritec.core.presentation.theme.MaxTempSecondaryColor
import es.zenritec.core.presentation.theme.MaxTempColor
import es.zenritec.core.presentation.theme.MinTempSecondaryColor
import es.zenritec.core.presentation.theme.MinTempColor
import es.zenritec.core.presentation.theme.PrecipitationBarColor

sealed class ChartItemType(
    val labelRes: Int,
    val colorValue: Color,
    val color: Color?,
) {
    data object MaxTemp: ChartItemType(
        labelRes = R.string.historial_max_temp_label,
        colorValue = MaxTempColor,
        color = MaxTempSecondaryColor
    )

    data object MinTemp: ChartItemType(
        labelRes = R.string.historial_min_temp_label,
        colorValue = MinTempColor,
        color = MinTempSecondaryColor
    )

    data object PrecipitationBar: ChartItemType(
        labelRes = R.string.historial_rain_accumulation_label,
        colorValue = PrecipitationBarColor,
        color = null
    )
}
