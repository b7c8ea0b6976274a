/*
 * Wraps caller content as the anchor of a balloon tooltip and shows or hides the balloon according
 * to the visible flag. When the balloon window is initialized, it is stored together with a show
 * action chosen from the arrow orientation. Each anchor composition then either runs that action
 * or dismisses the window. Both steps go through the two remembered state holders, so nothing is
 * shown or dismissed until initialization has run.
 */
package es.zenritec.core.presentation.composable.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.clima.weatherapp.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder

import es.zenritec.core.presentation.theme.TooltipBackgroundColor
import es.zenritec.core.presentation.theme.TooltipTextColor

@Composable
fun CustomTooltip(
    modifier: Modifier,
    textResId: Int?,
    visible: Boolean,
    arrowSize: Float,
    paddingStart: Int?,
    paddingEnd: Int?,
    elevation: Int?,
    textColor: Color = TooltipTextColor,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    backgroundColor: Color = TooltipBackgroundColor,
    arrowOrientation: ArrowOrientation = ArrowOrientation.BOTTOM,
    cornerRadius: Float,
    delayMillis: Long = -1,
    onDismiss: () -> Unit,
    content: @Composable (BalloonWindow) -> Unit
) {
    // Holds the action that shows the balloon once its window is available
    val showBalloon = remember { mutableStateOf<(() -> Unit)?>(null) }
    // The window the balloon was initialized with; the anchor callback acts on it
    val balloonWindow = remember { mutableStateOf<BalloonWindow?>(null) }

    // A null padding or elevation leaves the builder's own value in place. Colors are converted to
    // ARGB ints, and the float arrow size is truncated, so 8.7f becomes 8.
    val balloonBuilder = rememberBalloonBuilder {
        setArrowSize(arrowSize.toInt())
        setLifecycleOwner(lifecycleOwner)
        paddingStart?.let { setPaddingLeft(it) }
        paddingEnd?.let { setPaddingRight(it) }
        elevation?.let { setElevation(it) }
        setTextColor(textColor.toArgb())
        setBackgroundColor(backgroundColor.toArgb())
        setArrowOrientation(arrowOrientation)
        setCornerRadius(cornerRadius)
        setAutoDismissDuration(delayMillis)
        // The dismiss listener forwards to onDismiss, so the caller learns when the balloon
        // closes, for example after the auto-dismiss duration set above.
        setOnBalloonDismissListener { onDismiss() }
    }

    // Keyed on arrowOrientation so the chosen side follows it. With the arrow at the bottom, the
    // balloon is shown above the anchor; any other orientation shows it below.
    val balloonOpenAction: (BalloonWindow) -> Unit = remember(arrowOrientation) {
        { window ->
            balloonWindow.value = window
            showBalloon.value = {
                if (arrowOrientation == ArrowOrientation.BOTTOM) window.showAlignTop() else window.showAlignBottom()
            }
        }
    }

    // Keyed on visible so that each new value of the flag yields a fresh closure, which the next
    // anchor composition applies.
    val balloonCloseAction: (BalloonWindow) -> Unit = remember(visible) {
        { window ->
            if (visible) {
                // Does nothing if initialization has not yet stored a show action.
                showBalloon.value?.invoke()
            } else {
                window.dismiss()
            }
        }
    }

    // The anchor callback acts only after initialization has stored the window; before that, the
    // visible flag has no effect.
    Balloon(
        modifier = modifier,
        builder = balloonBuilder,
        onBalloonWindowInitialized = balloonOpenAction,
        onComposedAnchor = { balloonWindow.value?.let(balloonCloseAction) },
        balloonContent = {
            Box(
                modifier = Modifier.width(280.dp).padding(dimensionResource(id = R.dimen.default_large_dim)),
                contentAlignment = Alignment.TopStart
            ) {
                // A null textResId renders an empty string, and the text is centered inside a box
                // fixed at 280 dp wide.
                Text(
                    text = textResId?.let { stringResource(it) } ?: "",
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5.copy(fontWeight = FontWeight.Medium)
                )
            }
        },
        content = { window ->
            content(window)
        }
    )


}
