package es.zenritec.pss.presentation.model

/**
 * PssChartDisplayModel
 *
 * This data class holds the display model for a PSS chart: its legend, the titles of the
 * y axis and the values of the chart.
 */
data class PssChartDisplayModel(
    val legend: List<PssChartItemType>,
    val yTitles: List<PssChartLegend>,
    val values: List<PssBarInfoDisplayModel>,
)
