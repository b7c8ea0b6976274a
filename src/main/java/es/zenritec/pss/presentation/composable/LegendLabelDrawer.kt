/*
 * Draws a chart legend on the native Android canvas: the title text at the origin, then one label
 * per tick stacked upward from the bottom. The class is itself a DrawScope function, so an
 * instance can be passed wherever a draw lambda is expected.
 */
package es.zenritec.pss.presentation.composable

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import android.graphics.Paint
import es.zenritec.core.domain.helper.DateHelper
import es.zenritec.pss.presentation.model.PssChartLegend
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Dibuja el título de la leyenda y las etiquetas de sus valores
 */
class LegendLabelDrawer(val density: Density,
                        val legend: PssChartLegend,
                        val text: String,
                        val textPaint: Paint,
                        val bottomOffset: Dp,
                        val valuePaint: Paint,
                        val endPadding: Dp) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        val canvas = drawScope.drawContext.canvas
        val nativeCanvas = canvas.nativeCanvas
        nativeCanvas.drawText(text, 0f, 0f, textPaint)

        val availableHeight = drawScope.size.height - with(drawScope) { bottomOffset.toPx() }
        // Ticks sit 45.5dp apart, counted up from the height minus bottomOffset; height 300px,
        // offset 20px and density 2 put tick 2 at 280 − 182 = 98px.
        val elementHeightPx = with(density) { 45.5f.dp.toPx() }

        legend.ticks.forEachIndexed { index, value ->
            val textYForSep = availableHeight - (elementHeightPx * index)
            val shoudShowZeroDecimal = (legend.withDecimals && value != 0f)
            // Whole values print as "3", or as "3.0" when decimals are on, and zero never gets a
            // decimal. Other values round to one decimal with a '.' separator, and ".0" is dropped
            // unless decimals are on, so 2.96 prints as "3".
            val labelText = if (value - value.toInt() == 0f) {
                if (!shoudShowZeroDecimal) value.toInt().toString() else "${value.toInt()}.0"
            } else {
                val pattern = DecimalFormat("0.0", DecimalFormatSymbols(DateHelper.locale).apply { decimalSeparator = '.' })
                val formattedValue = pattern.format(value)
                if (formattedValue.contains(".0") && !shoudShowZeroDecimal) {
                    formattedValue.replace(".0", "")
                } else {
                    formattedValue
                }
            }
            val textWidth = valuePaint.measureText(labelText)
            // Centres the label inside the endPadding width: x is half the space left after the
            // text.
            val maxTextWidth = with(drawScope) { endPadding.toPx() }.minus(textWidth)
            // Shifts the baseline so the glyph box is centred on the tick line; ascent is
            // negative, so ascent −20 and descent 5 move the text 7.5px down.
            val desiredTextY = textYForSep - (valuePaint.fontMetrics.ascent + valuePaint.fontMetrics.descent) / 2

            drawScope.drawContext.canvas.nativeCanvas.drawText(
                /* text = */ labelText,
                /* x = */ maxTextWidth.div(2),
                /* y = */ desiredTextY,
                /* paint = */ valuePaint
            )

        }
    }
}
