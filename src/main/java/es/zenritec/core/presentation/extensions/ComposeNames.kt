package es.zenritec.core.presentation.extensions

import android.content.Context
import android.location.LocationManager
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.location.LocationManagerCompat

// Callers' names for the Compose helpers of ComposeExtension.kt, and the few that it lacks.

@Composable
fun gradientOf(startColor: Color, endColor: Color): Brush = getGradientBackgroundBrush(startColor, endColor)

/** The card look of the settings rows: the shadow of addShadow. */
fun Modifier.cardStyle(): Modifier = addShadow()

/** The reverse of fadeIn: fades the element out over 300 ms once isFadingOut is true. */
fun Modifier.fadeOut(isFadingOut: Boolean): Modifier = composed {
    val alpha by animateFloatAsState(
        targetValue = if (isFadingOut) 0f else 1f,
        label = "",
        animationSpec = tween(durationMillis = 300)
    )
    Modifier.alpha(alpha)
}

/** A click with the theme's ripple, or without any indication when indication is false. */
fun Modifier.clickableWithIndication(onClick: () -> Unit, indication: Boolean): Modifier =
    if (indication) clickable(onClick = onClick) else clickableWithoutRipple(onClick, true)

@Composable
fun String.getIDrawableByIdentifier(): Int = LocalContext.current.drawableResId(this)

val Context.isDarkTheme: Boolean
    get() = isDarkMode()

val Context.isNightMode: Boolean
    get() = isDarkMode()

/** Whether the device has location turned on. */
fun isLocationEnabled(context: Context): Boolean {
    val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
    return LocationManagerCompat.isLocationEnabled(manager)
}
