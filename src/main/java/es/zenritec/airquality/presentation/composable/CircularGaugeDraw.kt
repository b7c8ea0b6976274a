/*
 * Draws a gauge as a DrawScope callback, reading the pixel size and the sweep and tail angles from
 * Compose state on each call, so every draw uses their latest values. It paints, in order, a fixed
 * 252-degree track, a progress arc over the sweep angle, a full-circle gradient stroke that is
 * solid at the sweep's end and fades over the tail angle, and then a filled dot and a ring at the
 * sweep's end. Each later shape covers the earlier ones.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/** Draws the gauge: track arc, progress arc, fading gradient tail and the position indicator. */
internal class CircularGaugeDraw(
    val isLarge: Boolean,
    val trackColor: Color,
    val progressColor: Color,
    val indicatorColor: Color,
    val size: MutableState<IntSize>,
    val sweepAngle: State<Number>,
    val tailAngle: State<Number>
) : Function1<DrawScope, Unit> {
    /**
     * All arcs start at 0 degrees, which is the 3 o'clock position in Compose, and positive angles
     * run clockwise because the y axis points down.
     */
    public override fun invoke(scope: DrawScope) {
        val centerX = size.value.width / 2.0f
        val centerY = size.value.height / 2.0f
        val width = size.value.width
        val height = size.value.height
        // The size is in pixels, so the dp values are turned into pixels at the screen's density.
        val largeStroke = with(scope) { 25.dp.toPx() }
        val smallStroke = with(scope) { 10.dp.toPx() }
        // At density 1, for a 200x300 size: 200 / 2 - 12.5 = 87.5, so orbitRadius is 97.5.
        val innerRadius = min(width, height) / 2.0f - largeStroke / 2.0f
        val orbitRadius = smallStroke + innerRadius
        // Indicator position on the circle at the current sweep angle
        val indicatorX = cos(Math.toRadians(sweepAngle.value.toFloat().toDouble())).toFloat() * orbitRadius + centerX
        val indicatorY = orbitRadius * sin(Math.toRadians(sweepAngle.value.toFloat().toDouble())).toFloat() + centerY

        // All three arcs share one width, so they stay stacked on the same band.
        val strokeWidth = if (isLarge) largeStroke else smallStroke

        // Each arc is fitted to the full width and height, so a non-square size gives an
        // elliptical band.
        scope.drawArc(
            color = trackColor,
            startAngle = 0.0f,
            sweepAngle = 252.0f,
            useCenter = false,
            size = Size(size.value.width.toFloat(), size.value.height.toFloat()),
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        )

        scope.drawArc(
            color = progressColor,
            startAngle = 0.0f,
            sweepAngle = sweepAngle.value.toFloat(),
            useCenter = false,
            size = Size(size.value.width.toFloat(), size.value.height.toFloat()),
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        )

        val sweep = abs(sweepAngle.value.toFloat())
        // Stops are fractions of a full turn. For a sweep of 90 and a tail of 30, the stroke is
        // transparent up to 89/360, full progressColor at 0.25, fading to clear at 120/360 (about
        // 0.33), and clear from there to 1.
        val gradientStops = arrayOf(
            0.0f to Color.Transparent,
            (sweep - 1) / 360.0f to Color.Transparent,
            sweep / 360.0f to progressColor,
            abs(tailAngle.value.toFloat() + sweepAngle.value.toFloat()) / 360.0f to progressColor.copy(alpha = 0.0f),
            1.0f to Color.Transparent
        )
        val gradient = Brush.sweepGradient(*gradientStops)
        // A full 360-degree arc lets the transparent stops alone decide where the tail shows.
        scope.drawArc(
            brush = gradient,
            startAngle = 0.0f,
            sweepAngle = 360.0f,
            useCenter = false,
            size = Size(size.value.width.toFloat(), size.value.height.toFloat()),
            style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
        )

        // In the small gauge the dot's radius equals the small stroke, 10 dp.
        val indicatorRadius = if (isLarge) with(scope) { 24.dp.toPx() } else smallStroke
        scope.drawCircle(
            color = indicatorColor,
            radius = indicatorRadius,
            center = Offset(indicatorX, indicatorY)
        )

        scope.drawCircle(
            color = progressColor,
            radius = with(scope) { (if (isLarge) 15 else 5).dp.toPx() },
            center = Offset(indicatorX, indicatorY),
            style = Stroke(width = with(scope) { 3.5.dp.toPx() })
        )
    }
}
