package es.zenritec.coretemp.presentation.compose.component

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import es.zenritec.coretemp.presentation.compose.model.BarChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineInfoChartDisplayModel
import es.zenritec.coretemp.presentation.compose.model.LineInfoDisplayModel

/** One grid line of the bar graph's axis canvas, at y pixels from the top. */
data class HorizontalLine(val y: Float)

/**
 * Draws the axes of BarGraph: one grid line per label, the bar labels (left) and line labels
 * (right) from the bottom up, and each line series over the 50dp bar slots (30dp inset), scaled so
 * that maxValueLegend reaches the top.
 */
fun DrawScope.xAxis(
    graphBarData: BarChartDisplayModel,
    horizontalLines: MutableList<HorizontalLine>,
    lineData: LineInfoChartDisplayModel,
    textFonts: Paint
) {
    horizontalLines.clear()
    val rows = maxOf(graphBarData.legend.size, lineData.legend.size)
    if (rows > 1) {
        val step = size.height / (rows - 1)
        for (row in 0 until rows) horizontalLines.add(HorizontalLine(size.height - row * step))
        horizontalLines.forEachIndexed { row, line ->
            drawLine(Color.Gray.copy(alpha = 0.3f), Offset(0f, line.y), Offset(size.width, line.y))
            graphBarData.legend.getOrNull(row)?.let {
                drawContext.canvas.nativeCanvas.drawText(it.toString(), 12.dp.toPx(), line.y, textFonts)
            }
            lineData.legend.getOrNull(row)?.let {
                drawContext.canvas.nativeCanvas.drawText(it.toString(), size.width - 12.dp.toPx(), line.y, textFonts)
            }
        }
    }
    if (lineData.maxValueLegend <= 0) return
    val scale = size.height / lineData.maxValueLegend
    lineData.data.filterIsInstance<LineChartDisplayModel>().forEach { series ->
        val path = Path()
        series.data.filterIsInstance<LineInfoDisplayModel>().forEachIndexed { index, point ->
            val x = (30 + 50 * index + 25).dp.toPx()
            val y = size.height - point.value * scale
            if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        drawPath(path, series.type.colorValue, style = Stroke(width = series.stroke.toPx()))
    }
}
