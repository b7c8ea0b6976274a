/*
 * Stateless Compose control for a map animation: a square button of itemWidth with a progress ring
 * and a play or pause icon, followed by a thin track four times as wide. The caller owns all
 * progress values and isPlaying, and reacts to taps through onPlayButtonClicked. The control
 * recomposes with whatever values the caller passes next.
 */
package es.zenritec.maps.presentation.feature.detail

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.clima.weatherapp.R

/**
 * The play/pause control of a map animation: a round button whose ring fills with [sweepAngle]
 * (0..1), beside a bar filled to [playingValue] (0..1, never less than [initialFraction]).
 */
@Composable
fun PlayPauseSeekbar(
    modifier: Modifier,
    playingValue: Float,
    initialFraction: Float,
    itemWidth: Dp,
    sweepAngle: Float,
    isPlaying: Boolean,
    onPlayButtonClicked: () -> Unit
) {
    // Ring, icon tint and track all derive from the theme's primary color.
    val color = MaterialTheme.colors.primary
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The whole button square is the click target, not just the icon.
        Box(
            modifier = Modifier.size(itemWidth).clickable { onPlayButtonClicked() },
            contentAlignment = Alignment.Center
        ) {
            Canvas(modifier = Modifier.size(itemWidth)) {
                // Starts at -90 degrees (twelve o'clock) and sweeps clockwise 360 × sweepAngle, so
                // 0.25 draws a quarter ring to three o'clock. With useCenter false and a 2dp
                // stroke it draws a ring, not a wedge.
                drawArc(color, -90f, 360f * sweepAngle, false, style = Stroke(width = 2.dp.toPx()))
            }
            // isPlaying true shows pause and false shows play, so the icon names the action a tap
            // takes.
            Icon(
                painter = painterResource(if (isPlaying) R.drawable.ic_baseline_pause_24 else R.drawable.ic_baseline_play_arrow_24),
                contentDescription = null,
                tint = color
            )
        }
        // Track background at 20% alpha. For example, itemWidth 40dp gives a 160dp by 4dp track.
        Box(
            modifier = Modifier
                .padding(start = 8.dp)
                .width(itemWidth * 4)
                .height(4.dp)
                .background(color.copy(alpha = 0.2f))
        ) {
            // The fill fraction is clamped into initialFraction..1. With initialFraction 0.1 on a
            // 160dp track, playingValue 0.05 still fills 16dp and 1.3 fills it all.
            // initialFraction above 1 makes coerceIn throw.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(playingValue.coerceIn(initialFraction, 1f))
                    .background(color)
            )
        }
    }
}
