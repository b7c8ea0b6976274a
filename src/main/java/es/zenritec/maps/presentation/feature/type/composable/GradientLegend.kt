/*
 * Draws a legend model's colour steps as a horizontal gradient that fills a Compose Canvas.
 * Colours and stop positions are collected from the steps as two separate lists, with nulls
 * dropped from each. The draw lambda is remembered against both lists, so it is rebuilt only when
 * either list changes.
 */
package es.zenritec.maps.presentation.feature.type.composable

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

import es.zenritec.coretemp.presentation.model.filter.LegendDisplayModel

@Composable
fun GradientLegend(modifier: Modifier, legendDisplayModel: LegendDisplayModel) {
    val gradientColors = legendDisplayModel.steps.mapNotNull { it.pointColor }
    val gradientStops = legendDisplayModel.steps.mapNotNull { it.pointId }

    Canvas(
        modifier = modifier,
        onDraw = remember(gradientColors, gradientStops) {
            {
                // A gradient needs at least two colors, so fewer than two color/stop pairs are
                // drawn as a solid fill.
                val brush = if (minOf(gradientColors.size, gradientStops.size) < 2) {
                    // If there are no colours at all, the rectangle is filled with transparent.
                    SolidColor(gradientColors.firstOrNull()?.let { Color(it) } ?: Color.Transparent)
                } else {
                    // zip pairs stop i with colour i and stops at the shorter list. For example, 3
                    // stops and 2 colours give 2 colour stops.
                    val colorStops = gradientStops.zip(gradientColors) { stop, color ->
                        stop to Color(color)
                    }.toTypedArray()
                    Brush.horizontalGradient(
                        colorStops = *colorStops
                    )
                }
                drawRect(brush)
            }
        }
    )
}
