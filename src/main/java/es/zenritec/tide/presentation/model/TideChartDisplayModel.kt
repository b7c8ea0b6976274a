/*
 * Pairs one point series and one line series of tide readings for a chart.
 */
package es.zenritec.tide.presentation.model

data class TideChartDisplayModel(
    val pointData: TideDetailsDisplayModel,
    val lineData: TideDetailsDisplayModel
)
