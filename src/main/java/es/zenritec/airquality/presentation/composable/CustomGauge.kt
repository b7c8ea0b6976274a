/*
 * Draws a circular gauge whose arc and centred number animate toward a new reading. A new target
 * value sets two animation goals, the progress sweep and the displayed integer, and a second
 * effect derives a trailing tail angle from the sweep goal. The three animated values are linear
 * 500 ms tweens, and the Canvas reads them each frame and hands them, with the measured box size,
 * to CircularGaugeDraw. The animated flag selects larger padding, drawing size and typography.
 */
package es.zenritec.airquality.presentation.composable

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.min

@Composable
fun CustomGauge(
    modifier: Modifier,
    firstColor: Color = MaterialTheme.colors.background,
    secondColor: Color,
    targetValue: Int,
    animated: Boolean = true,
    enabled: Boolean = false,
    maxValue: Int
) {
    // Updated from onSizeChanged so the drawing gets the padded box size; it stays zero until the
    // first layout.
    var parentSize by remember { mutableStateOf(IntSize.Zero) }
    val surfaceColor = MaterialTheme.colors.surface

    // These hold the goal angles, written only by the effects below; the animated copies chase
    // them.
    val sweep = remember { mutableFloatStateOf(0f) }
    val shadow = remember { mutableFloatStateOf(0f) }

    val angle by animateFloatAsState(
        targetValue = sweep.floatValue,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing),
        label = "animation"
    )

    val shadowAngle by animateFloatAsState(
        targetValue = shadow.floatValue,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing),
        label = "animation"
    )

    val animatedValue = remember { mutableIntStateOf(0) }
    val value by animateIntAsState(
        targetValue = animatedValue.intValue,
        animationSpec = tween(durationMillis = 500, easing = LinearEasing),
        label = "animation"
    )

    // Runs again only when targetValue changes. Readings above maxValue are clamped, so with
    // maxValue 100 a reading of 50 gives 126 degrees and 150 gives 252.
    LaunchedEffect(key1 = targetValue) {
        animatedValue.intValue = targetValue
        // Maps the value onto the gauge's 252 degree arc
        sweep.floatValue = min(targetValue, maxValue) * 252f / maxValue
    }

    // Keyed on the sweep goal rather than the animated angle, so the tail goal is set once per
    // reading instead of every frame.
    LaunchedEffect(key1 = sweep.floatValue) {
        val shadowSweepAngle = sweep.floatValue
            .takeUnless { it == 0f }
            ?.let { val angle = 40f
                // The tail is 40 degrees unless it would run past the arc end: a 230 degree sweep
                // gets 22, and a zero sweep gets no tail.
                if (it + angle > 252f) 252f - it else angle }
            ?: 0f
        shadow.floatValue = shadowSweepAngle
    }

    Box(
        modifier = modifier
            .padding(if (animated) 5.dp else 2.dp)
            .onSizeChanged { parentSize = it },
        contentAlignment = Alignment.Center
    ) {

        // The 143 degree rotation sets where the arc's zero angle sits on screen, while the
        // drawing code works in unrotated angles.
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .rotate(143f),
            onDraw = {
                CircularGaugeDraw(
                    isLarge = animated,
                    trackColor = firstColor,
                    progressColor = secondColor,
                    indicatorColor = surfaceColor,
                    size = mutableStateOf(parentSize),
                    sweepAngle = mutableStateOf(angle),
                    tailAngle = mutableStateOf(shadowAngle)
                ).invoke(this)
            }
        )

        val styles = if (animated) MaterialTheme.typography.h3
            .copy(
                fontWeight = FontWeight.Medium,
                fontSize = 36.sp,
                letterSpacing = (-1.0f).sp
            ) else MaterialTheme.typography.body1

        // enabled only bolds whichever style the animated flag picked.
        val resolvedStyle = if (enabled) styles
            .copy(fontWeight = FontWeight.Bold) else styles

        // Once the animated value reaches -1 it shows as two dashes, and animateContentSize
        // smooths width changes as the digit count changes.
        Text(
            text = if (value != -1) value.toString() else "--",
            modifier = Modifier.animateContentSize(),
            color = MaterialTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = resolvedStyle,
        )
    }
}
