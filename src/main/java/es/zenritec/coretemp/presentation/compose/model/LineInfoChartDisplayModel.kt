package es.zenritec.coretemp.presentation.compose.model

/**
 * Data model for a line information chart.
 *
 * @param data Linear information to display on the graph
 * @param legend X axis values
 * @param legendUnits text units
 * @param maxValueLegend max value to display on the Y axis
 */
data class LineInfoChartDisplayModel(
    val data: List<Any>,
    val legend: List<Any>,
    val legendUnits: String,
    val maxValueLegend: Int
)
