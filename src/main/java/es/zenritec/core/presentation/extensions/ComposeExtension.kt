/*
 * Compose helpers that read the current Context or theme, plus Modifier extensions for shadow,
 * shimmer, gradient, fade and clicks. Most modifiers use composed, so remember, animations and
 * resource lookups run separately for each element that applies them. clickableSingle throttles
 * taps with a Boolean state that a click sets false and a keyed LaunchedEffect restores 500 ms
 * later.
 */
package es.zenritec.core.presentation.extensions

import android.app.Activity
import androidx.annotation.AttrRes
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.clima.weatherapp.R
import es.zenritec.core.presentation.helpers.NoRippleInteractionSource
import es.zenritec.core.presentation.theme.shimmerBaseDark
import es.zenritec.core.presentation.theme.shimmerBaseLight
import es.zenritec.core.presentation.theme.shimmerHighlightDark
import es.zenritec.core.presentation.theme.shimmerHighlightLight
import kotlinx.coroutines.delay

/**
 * These wrappers read LocalContext, so they can only be called during composition.
 */
@Composable
fun isTablet(): Boolean = LocalContext.current.isTablet()

@Composable
fun getIDrawableByIdentifier(id: String): Int = LocalContext.current.drawableResId(id)

@Composable
fun getColorFromAttr(@AttrRes attrColor: Int): Color {
    // resolveAttribute follows references, and resourceId is only set when the attribute resolves
    // to a resource rather than a literal value, which colorResource needs.
    val typedValue = android.util.TypedValue()
    LocalContext.current.theme.resolveAttribute(attrColor, typedValue, true)

    return colorResource(id = typedValue.resourceId)
}

@Composable
fun findActivity(): Activity? = LocalContext.current.findActivity()

@Composable
fun getGradientBackgroundBrush(
    startColor: Color,
    endColor: Color
) = Brush.verticalGradient(listOf(startColor, endColor))

/**
 * Elevation and shadow color come from resources, which need composition, hence composed; ambient
 * and spot shadows share one color.
 */
fun Modifier.addShadow() =
    composed {
        this
            .shadow(
                elevation = dimensionResource(R.dimen.default_card_elevation),
                ambientColor = colorResource(R.color.shadow),
                spotColor = colorResource(R.color.shadow)
            )
    }

fun Modifier.shimmerEffect(): Modifier = composed {
    val transition = rememberInfiniteTransition(label = "")
    // Runs 0 to 2500 px over 2 s, then jumps back to 0; the band is 500 px wide and ends at this
    // value, so at 1000 it spans x 500 to 1000.
    val transitionAnimation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 2500f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000)
        ), label = "Shimmer loading animation"
    )
    val context = LocalContext.current
    // Both palettes put the highlight in the middle, so the band is brightest at its center; light
    // mode dims it to 80% alpha.
    val colors = if (!context.isDarkMode()) {
        listOf(
            shimmerBaseLight,
            shimmerHighlightLight.copy(alpha = .8f),
            shimmerBaseLight
        )
    } else {
        listOf(
            shimmerBaseDark,
            shimmerHighlightDark,
            shimmerBaseDark
        )
    }
    background(
        brush = Brush.linearGradient(
            colors = colors,
            start = Offset(x = transitionAnimation - 500f, y = 0f),
            end = Offset(x = transitionAnimation, y = 0f)
        )
    )
}

/**
 * The caller's enabled flag and the internal throttle are ANDed, so either one blocks clicks; the
 * ripple comes from LocalIndication with a remembered interaction source.
 */
fun Modifier.clickableSingle(
    onClick: () -> Unit,
    enabled: Boolean = true
) = composed(
    inspectorInfo = debugInspectorInfo {
        name = "clickable"
        properties["enabled"] = enabled
        properties["onClickLabel"] = null
        properties["role"] = null
        properties["onClick"] = onClick
    },
    factory = {
        val enabledState = remember { mutableStateOf(true) }
        LaunchedEffect(enabledState.value) {
            if (!enabledState.value) {
                delay(500)
                enabledState.value = true
            }
        }
        val indication = LocalIndication.current
        val interactionSource = remember { MutableInteractionSource() }
        val onClickInto =
            remember(onClick) {
                {
                    // The flag drops before onClick runs, so the throttle holds even if onClick
                    // throws; remember(onClick) rebuilds this wrapper when a new onClick arrives.
                    enabledState.value = false
                    onClick()
                }
            }
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled && enabledState.value,
            onClick = onClickInto
        )
    }
)

/**
 * Gives no ripple and no throttle; enabled has no default, unlike clickableSingle.
 */
fun Modifier.clickableWithoutRipple(
    onClick: () -> Unit,
    enabled: Boolean
) = composed {
    this.then(
        Modifier.clickable(
            interactionSource = NoRippleInteractionSource(),
            indication = null,
            enabled = enabled,
            onClick = { onClick() }
        )
    )
}

/**
 * Called as Modifier.setGradient; keeps the color's RGB and moves alpha from startAlpha at the top
 * to endAlpha at the bottom, e.g. 0f to 1f fills in downward.
 */
fun Modifier.Companion.setGradient(
    startAlpha: Float,
    endAlpha: Float,
    color: Color
): Modifier =
    composed {
        Modifier.background(
            getGradientBackgroundBrush(
                Color(red = color.red, green = color.green, blue = color.blue, alpha = startAlpha),
                Color(red = color.red, green = color.green, blue = color.blue, alpha = endAlpha)
            )
        )
    }

fun Modifier.fadeIn(isVisible: Boolean): Modifier = composed {
    // Animates over 300 ms toward 1 or 0 whenever isVisible flips; alpha only affects drawing, so
    // a faded element still takes space.
    val alpha by animateFloatAsState(
        targetValue = if (isVisible) 1f else 0f,
        label = "",
        animationSpec = tween(durationMillis = 300)
    )
    Modifier.alpha(alpha)
}
