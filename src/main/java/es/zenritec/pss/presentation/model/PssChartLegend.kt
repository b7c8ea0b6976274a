package es.zenritec.pss.presentation.model

/**
 * PssChartLegend.
 *
 * This data class represents the legend for a PSS chart.
 * Each instance contains:
 * @param units the units of the legend.
 * @param values the values shown in the legend.
 * @param isWithDecimals whether the values are displayed with decimals or as integers.
 */
data class PssChartLegend(
    val units: PssLegendUnits,
    val values: List<Float>,
    val isWithDecimals: Boolean,
)
