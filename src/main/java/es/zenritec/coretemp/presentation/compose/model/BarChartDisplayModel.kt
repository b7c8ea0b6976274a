package es.zenritec.coretemp.presentation.compose.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import es.zenritec.coretemp.presentation.model.customview.ChartItemType

/**
 * Data class representing the data model for a bar chart display.
 *
 * @property data List of data points to be displayed on the chart.
 * @property legend List of labels or categories corresponding to the data points.
 * @property legendUnits Units for the legend labels (default is "Mm").
 * @property type The type of chart item (default is [ChartItemType.PrecipitationBar]).
 * @property width The width of each bar in the bar chart (default is 34 dp).
 * @property roundType [BarType] of round to draw in the chart (default is [BarType.RECTANGLE]).
 * @property showShadowClick Whether the click shadow is shown (default is true).
 */
data class BarChartDisplayModel(
    val data: List<Any>,
    val legend: List<Any>,
    val legendUnits: String = "Mm",
    val type: ChartItemType = ChartItemType.PrecipitationBar,
    val width: Dp = 34.dp,
    val roundType: BarType = BarType.RECTANGLE,
    val showShadowClick: Boolean = true,
)
