/*
 * Shows a clickable info icon that opens a styled tooltip balloon whose text comes from a string
 * resource. The composable builds a balloon configuration from its styling parameters, remembers
 * it, and passes it to the Balloon composable. Balloon then hands a balloon window to the icon's
 * content lambda. A click on the icon calls that window's show method for the side chosen from
 * arrowOrientation.
 */
package es.zenritec.core.presentation.composable.component

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.clima.weatherapp.R
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.compose.Balloon.Builder as BalloonBuilder
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.rememberBalloonBuilder
import es.zenritec.core.presentation.theme.TooltipBackgroundColor
import es.zenritec.core.presentation.theme.TooltipTextColor

/**
 * Only textColor, backgroundColor and cornerRadius have defaults. The three nullable ...Res Ints
 * go only to the builder action, and iconTint colours the icon, not the balloon.
 */
@Composable
fun IconTooltip(
    modifier: Modifier,
    @StringRes textRes: Int?,
    iconTint: Color,
    contentDescription: String,
    arrowSize: Float,
    iconColorRes: Int?,
    backgroundColorRes: Int?,
    textColorRes: Int?,
    textColor: Color = TooltipTextColor,
    backgroundColor: Color = TooltipBackgroundColor,
    arrowOrientation: ArrowOrientation,
    cornerRadius: Float = 0.9f
) {
    // Read during composition so the current lifecycle owner can be passed to the builder action
    // and also serve as a remember key.
    val lifecycleOwner = LocalLifecycleOwner.current

    // The builder action is recreated only when one of these keys changes. textRes, iconTint and
    // contentDescription are not keys because the action never receives them.
    val builderAction: BalloonBuilder.() -> Unit =
        remember(
            arrowSize,
            lifecycleOwner,
            iconColorRes,
            backgroundColorRes,
            textColorRes,
            textColor,
            backgroundColor,
            arrowOrientation,
            cornerRadius
        ) {
            DefaultBalloonBuilderAction(
                arrowSize = arrowSize,
                lifecycleOwner = lifecycleOwner,
                iconColorRes = iconColorRes,
                backgroundColorRes = backgroundColorRes,
                textColorRes = textColorRes,
                textColor = textColor,
                backgroundColor = backgroundColor,
                arrowOrientation = arrowOrientation,
                cornerRadius = cornerRadius
            )
        }


    // The balloon content resolves textRes on each composition. A null textRes becomes an empty
    // string, so the balloon still opens, just without text.
    Balloon(
        modifier = modifier,
        builder = rememberBalloonBuilder(null, null, builderAction),
        balloonContent = {
            val balloonText = textRes?.let { stringResource(id = it) }.orEmpty()
            Box(
                modifier = Modifier
                    .width(280.dp)
                    .padding(dimensionResource(id = R.dimen.default_large_dim)),
                contentAlignment = Alignment.TopStart
            ) {
                // The text is centred in a box fixed at 280 dp wide and padded by the large
                // default dimension. It is coloured with textColor directly, not with
                // textColorRes.
                Text(
                    text = balloonText,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h5.copy(
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        },
        content = { balloonWindow ->
            Icon(
                painter = painterResource(id = R.drawable.icon_line_info),
                modifier = Modifier.size(dimensionResource(id = R.dimen.default_icon_size))
                    .clickable(
                        onClick = remember(
                            arrowOrientation,
                            balloonWindow
                        ) {
                            {
                                // The balloon opens on the side opposite to where its arrow points
                                when (arrowOrientation) {
                                    // The click lambda is remembered per arrowOrientation and
                                    // balloonWindow, so a new window gets a fresh handler. For
                                    // example, BOTTOM shows the balloon above the icon with its
                                    // arrow pointing down at it.
                                    ArrowOrientation.BOTTOM -> balloonWindow.showAlignTop()
                                    ArrowOrientation.TOP -> balloonWindow.showAlignBottom()
                                    ArrowOrientation.START -> balloonWindow.showAlignEnd()
                                    ArrowOrientation.END -> balloonWindow.showAlignStart()
                                }
                            }
                        }
                    ),
                contentDescription = contentDescription,
                tint = iconTint
            )
        }
    )
}
