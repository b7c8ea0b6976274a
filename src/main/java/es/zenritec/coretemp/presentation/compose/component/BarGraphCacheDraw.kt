/*
 * Builds, for one data point of a chart, the line segment and the callback that draws it, once per
 * draw-cache pass. The point and its two neighbours are scaled against the legend maximum. The
 * current y, less 20 px, is stored in positionYMap under key. Drawing is handed to
 * BarGraphClipDraw with the line and a fill path.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Path
import es.zenritec.coretemp.presentation.compose.model.LineChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineInfoChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineInfoDisplayModel

private class BarGraphCacheDraw(
    val params: LineInfoChartDisplayModel,
    val lineChart: LineChartDisplayModel,
    val index: Int,
    val key: Int,
    val positionYMap: MutableState<MutableMap<Int, Float>>
) : (androidx.compose.ui.draw.CacheDrawScope) -> DrawResult {
    override fun invoke(cacheDrawScope: androidx.compose.ui.draw.CacheDrawScope): DrawResult {


        val maxValue = params.maxValueLegend
        val path = Path()
        val valueSize = lineChart.data.size
        val height = cacheDrawScope.size.height
        val width = cacheDrawScope.size.width / 1
        // Pixels per value unit, with y measured down from the top: height 200, maxValueLegend 40
        // and value 10 give scale 5 and y = 200 − 50 = 150.
        val scale = height / maxValue

        // Neighbours wrap around: the first point uses the last one as its previous point. data
        // must be non-empty and index within it.
        val previous =
            (height - ((lineChart.data[if (index == 0) valueSize - 1 else index - 1] as LineInfoDisplayModel).value * scale)).toFloat()
        val next =
            (height - ((lineChart.data[if (index == valueSize - 1) 0 else index + 1] as LineInfoDisplayModel).value * scale)).toFloat()
        val current = (height - ((lineChart.data[index] as LineInfoDisplayModel).value * scale)).toFloat()
        // x runs from −width/2 to 3·width/2, so the segment joins this slot's centre to its
        // neighbours' centres, and BarGraphClipDraw then clips it to this slot.
        path.moveTo(0 * width - (width / 2), previous)
        path.lineTo(1 * width - (width / 2), current)
        path.lineTo(2 * width - (width / 2), next)
        val padding = 20f
        val pair = Pair(path, current - padding)
        positionYMap.value[key] = current - padding

        // The fill path copies the line, drops by height from the last point, runs back to x = 0
        // at height and closes there.
        val path2 = Path()
        path2.addPath(path)
        path2.relativeLineTo(0f, height)
        path2.lineTo(0f, height)
        path2.close()
        return cacheDrawScope.onDrawBehind(
            BarGraphClipDraw(
                line = pair,
                params = lineChart,
                fillPath = path2
            )
        )
    }
}
