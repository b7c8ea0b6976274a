package es.zenritec.coretemp.presentation.compose.model

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import es.zenritec.coretemp.presentation.model.customview.ChartItemType

/**
 * Data model for passing values to a line graph.
 * @param data List of data points to be displayed in the line chart.
 * @param type Type of chart item.
 * @param stroke The width of the line stroke (default is 2 dp).
 * @param dotShape The shape of the dots (default is [CircleShape]).
 * @param showDots Indicates whether dots should be displayed (default is true).
 * @param showBackground Indicates whether a background should be displayed (default is false).
 */
data class LineChartDisplayModel(
    val data: List<Any> = mutableListOf(),
    val type: ChartItemType,
    val stroke: Dp = 2.dp,
    val dotShape: RoundedCornerShape = CircleShape,
    val showDots: Boolean = true,
    val showBackground: Boolean = false
)
