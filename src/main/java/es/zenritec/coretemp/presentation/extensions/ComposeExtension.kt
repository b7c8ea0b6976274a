/*
 * Compose helpers that load a font resource, read the screen width from the current activity and
 * paint an animated shimmer background for loading placeholders.
 */
package es.zenritec.coretemp.presentation.extensions

import android.graphics.Typeface
import android.os.Build
import androidx.annotation.FontRes
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import es.zenritec.core.presentation.extensions.findActivity
import es.zenritec.core.presentation.extensions.getScreenSize
import es.zenritec.core.presentation.extensions.isNightMode
import es.zenritec.core.presentation.theme.ShimmerDark
import es.zenritec.core.presentation.theme.ShimmerDarkHighlight
import es.zenritec.core.presentation.theme.ShimmerInverted
import es.zenritec.core.presentation.theme.ShimmerInvertedHighlight
import es.zenritec.core.presentation.theme.ShimmerLight
import es.zenritec.core.presentation.theme.ShimmerLightHighlight

/**
 * On API 26 and later the platform Resources.getFont is called directly; older versions go through
 * ResourcesCompat, whose result may be null.
 */
@Composable
fun getCompatFont(@FontRes id: Int): Typeface? {
    val context = LocalContext.current

    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.resources.getFont(id)
    } else {
        ResourcesCompat.getFont(context, id)
    }
}

/**
 * Takes the second value of the pair from getScreenSize, and falls back to 1 when findActivity or
 * getScreenSize yields null.
 */
@Composable
fun getScreenWidth() = findActivity()?.getScreenSize()?.second ?: 1

/**
 * Using composed gives each modified element its own remembered infinite transition instead of one
 * shared animation.
 */
fun Modifier.shimmerEffect(inversedColors: Boolean = false): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "")

    // The offset runs from 0 to 2500 over 2000 ms and then restarts from 0, so the highlight
    // sweeps left to right repeatedly.
    val startOffsetX by transition.animateFloat(
        initialValue = 0f,
        targetValue = 2500f,
        animationSpec = infiniteRepeatable(animation = tween(2000)),
        label = "Shimmer loading animation"
    )

    val context = LocalContext.current

    // The inverted palette is the same in light and night mode; only the normal palette changes,
    // with the light highlight drawn at 80% alpha.
    val colors = if (!context.isNightMode) {
        if (inversedColors) {
            listOf(
                ShimmerInverted,
                ShimmerInvertedHighlight,
                ShimmerInverted
            )
        } else {
            listOf(
                ShimmerLight,
                ShimmerLightHighlight.copy(alpha = 0.8f),
                ShimmerLight
            )
        }
    } else {
        if (inversedColors) {
            listOf(
                ShimmerInverted,
                ShimmerInvertedHighlight,
                ShimmerInverted
            )
        } else {
            listOf(
                ShimmerDark,
                ShimmerDarkHighlight,
                ShimmerDark
            )
        }
    }

    // The gradient is 500px wide and ends at startOffsetX, so it moves from -500..0 to 2000..2500;
    // both y values are 0, so the bands are vertical.
    background(
        brush = Brush.linearGradient(
            colors = colors,
            start = Offset(startOffsetX - 500, 0f),
            end = Offset(startOffsetX, 0f)
        )
    )
}
