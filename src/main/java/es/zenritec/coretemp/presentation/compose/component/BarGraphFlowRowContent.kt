/*
 * Emits one ChartLegend per line series, in lineData.data order, then one for the bar series, all
 * inside a FlowRow.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import es.zenritec.coretemp.presentation.compose.model.BarChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineInfoChartDisplayModel

@Composable
internal fun FlowRowScope.BarGraphFlowRowContent(
    lineData: LineInfoChartDisplayModel,
    barChart: BarChartDisplayModel
) {
    // Every item must be a LineChartDisplayModel; any other type makes the cast throw.
    lineData.data.forEach {
        ChartLegend((it as LineChartDisplayModel).type)
    }
    ChartLegend(type = barChart.type)
}
