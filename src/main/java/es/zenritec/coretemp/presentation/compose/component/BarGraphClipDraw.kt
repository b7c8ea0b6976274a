/*
 * Draws a chart line as a 2 dp stroke, limited to the current drawing bounds. The stroke uses the
 * series type's color, or colorValue when color is null. Only the line is stroked.
 */
package es.zenritec.coretemp.presentation.compose.component

import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import es.zenritec.coretemp.presentation.compose.model.LineChartDisplayModel

internal class BarGraphClipDraw(
    val line: Pair<Path, Float>,
    val params: LineChartDisplayModel,
    // Area under the line; built by the caller but not drawn
    val fillPath: Path
) :
    (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        val drawContext = drawScope.drawContext
        val size = drawContext.size
        // The canvas is saved before clipping and restored in finally, so the clip never outlives
        // this call even if drawing throws; the size captured above is put back as well.
        drawContext.canvas.save()
        try {
            drawContext.transform.clipRect(
                0.0f,
                0.0f,
                width,
                height,
                ClipOp.Intersect
            )
            drawScope.drawPath(
                path = line.first,
                color = params.type.color ?: params.type.colorValue,
                style = Stroke(
                    width = with(drawScope) { 2.dp.toPx() }
                )
            )
        } finally {
            drawContext.canvas.restore()
            drawContext.size = size
        }

    }
}
