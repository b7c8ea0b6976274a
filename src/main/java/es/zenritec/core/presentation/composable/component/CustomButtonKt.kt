/*
 * Renders a fixed-height Material button whose centered label can be paired with a fading
 * DotsLoadingView while `visible` is true, during which clicks are ignored.
 * CustomButtonWithStringRes resolves a string resource and delegates to CustomButton. It leaves
 * `shape` and `visible` at their defaults, so buttons built through it never show the indicator
 * and always forward clicks.
 */
package es.zenritec.core.presentation.composable.component

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.clima.weatherapp.R

import es.zenritec.core.presentation.theme.ButtonContentColor
import es.zenritec.core.presentation.theme.ButtonDisabledColor

/**
 * `visible` and `enabled` are independent. An enabled button with `visible` true still looks
 * active but drops clicks, while `enabled` false disables the Button itself.
 */
@Composable
fun CustomButton(
    modifier: Modifier = Modifier,
    text: String,
    shape: CornerBasedShape = MaterialTheme.shapes.medium,
    visible: Boolean = false,
    alpha: Float = 1f,
    usePrimaryColor: Boolean = true,
    backgroundColor: Color = MaterialTheme.colors.background,
    contentColor: Color = ButtonContentColor,
    disabledContentColor: Color = MaterialTheme.colors.background,
    useBody2Style: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // When `usePrimaryColor` is true, the theme primary wins and `backgroundColor` is ignored.
    val buttonColor = if (usePrimaryColor) {
        MaterialTheme.colors.primary
    } else {
        backgroundColor
    }
    // The 48dp height and the alpha are chained after the caller's modifier, so they apply on top
    // of whatever the caller passed.
    val buttonModifier = modifier
        .height(48.dp)
        .alpha(alpha)
    val contentPadding = PaddingValues(
        horizontal = dimensionResource(id = R.dimen.default_med_dim),
        vertical = dimensionResource(id = R.dimen.default_ignored_dim)
    )
    // Clicks are only forwarded while the loading indicator is hidden
    val clickAction = remember(visible, onClick) {
        {
            if (!visible) onClick()
        }
    }

    // The disabled background is ButtonDisabledColor only when alpha is exactly 1f. Any other
    // alpha, for example 0.5f, keeps `buttonColor`, so a translucent button does not change color
    // when disabled.
    Button(
        modifier = buttonModifier,
        onClick = clickAction,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = buttonColor,
            contentColor = contentColor,
            disabledBackgroundColor = if (alpha == 1f) ButtonDisabledColor else buttonColor,
            disabledContentColor = disabledContentColor
        ),
        contentPadding = contentPadding
    ) {
        // The indicator fades in over 150 ms from fully transparent and fades out with the default
        // spec. It is placed alongside the label rather than replacing it.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(
                animationSpec = tween(durationMillis = 150, easing = LinearEasing),
                initialAlpha = 0f
            ),
            exit = fadeOut()
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DotsLoadingView(
                    modifier = Modifier.width(100.dp),
                    holder = false
                )
            }
        }

        // body2 is the default. Passing `useBody2Style` false switches the label to body1.
        val textStyle = if (useBody2Style) {
            MaterialTheme.typography.body2
        } else {
            MaterialTheme.typography.body1
        }
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            style = textStyle,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun CustomButtonWithStringRes(
    modifier: Modifier = Modifier,
    @StringRes textResId: Int,
    alpha: Float = 1f,
    usePrimaryColor: Boolean = true,
    backgroundColor: Color = MaterialTheme.colors.background,
    contentColor: Color = ButtonContentColor,
    disabledContentColor: Color = MaterialTheme.colors.background,
    useBody2Style: Boolean = true,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // `shape` and `visible` are not forwarded, so this overload always uses the medium theme shape
    // and the hidden-indicator state.
    CustomButton(
        modifier = modifier,
        text = stringResource(id = textResId),
        alpha = alpha,
        usePrimaryColor = usePrimaryColor,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledContentColor = disabledContentColor,
        useBody2Style = useBody2Style,
        enabled = enabled,
        onClick = onClick
    )
}
